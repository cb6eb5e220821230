/*
 * Builds a vertical header of title, name, score and position labels over a list that fills the
 * remaining height, with an ad frame at the bottom when the launching intent asks for one.
 * Subclasses choose the title by calling prepareLevelList or prepareLocalScores before
 * super.onCreate, then attach a PListAdapter and pass results to showScores.
 */
package com.dorlavia.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlavia.android.util.Style;
import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Scores;

import java.util.List;

import unnamed.AdProvider;
import unnamed.Messages;

/**
 * A list screen under a header with a title and the user's name, score and position.
 */
public abstract class GameActivity
        extends Activity {

    /**
     * Replaced in onCreate by the intent's showAd extra; it stays false when the extra is absent.
     */
    boolean showAd = false;
    /**
     * Field initializers run before onCreate, so the prepare methods can overwrite this default in
     * time.
     */
    private String title = Messages.get("score.server", "android-game");
    TextView nameView;
    TextView scoreView;
    TextView positionView;
    ListView listView;
    private PListAdapter adapter;

    /**
     * Called before super.onCreate by the level list.
     */
    protected void prepareLevelList() {
        title = Messages.get("score.server.by.level", "android-game");
    }

    /**
     * Called before super.onCreate by the local scores.
     */
    protected void prepareLocalScores() {
        title = Messages.get("score.local", "android-game");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showAd = getIntent().getBooleanExtra("com.dorlavia.game.activity.showAd", showAd);
        LinearLayout layout = Style.createLinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = Style.createLabel(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        layout.addView(titleView);
        nameView = Style.createLabel(this);
        layout.addView(nameView);
        scoreView = Style.createLabel(this);
        layout.addView(scoreView);
        positionView = Style.createLabel(this);
        layout.addView(positionView);
        listView = new ListView(this);
        // Height 0 with weight 1 gives the list whatever the header and the ad frame leave.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (showAd) {
            View adView = new FrameLayout(this);
            layout.addView(adView);
            // The ad manager is created and shown at once, and no reference to it is kept.
            AdProvider.getInstance().createAdManager(true, this).show(adView);
        }
        setContentView(layout);
    }

    public void setAdapter(PListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public PListAdapter getAdapter() {
        return adapter;
    }

    /**
     * A position of 0 means the user has none, and none is shown.
     */
    public void showScore(long score, String name, long position) {
        nameView.setText(name);
        scoreView.setText(Messages.get("score", "android-game") + " " + score);
        // For example, position 3 shows the "position" text followed by " 3"; 0 or a negative
        // value leaves the line empty.
        positionView.setText(position > 0 ? Messages.get("position", "android-game") + " " + position : "");
    }

    public void showScores(List list) {
        // A null list leaves the header untouched; the list must be a Scores, and the name shown
        // comes from the local settings.
        if (list != null) {
            Scores scores = (Scores) list;
            showScore(scores.getUserScore(), GameSettings.getUserName(this), scores.getUserPosition());
        }
    }
}
