/*
 * Score menu with buttons for local scores, server scores and, unless the launching intent turns
 * it off, server scores by level; each button's listener starts its screen and forwards showAd.
 */
package com.dorlavia.game.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;

import unnamed.ActivityInitializer;
import com.dorlavia.android.util.app.MenuActivity;
import com.dorlavia.android.util.app.MenuBuilder;

import unnamed.Messages;

public class MenuScoreActivity
        extends MenuActivity {

    /**
     * Package-private so the click listeners can read it and pass it on; it stays false unless the
     * intent's showAd extra is true.
     */
    boolean showAd = false;
    private boolean showScoreByLevel;

    public MenuScoreActivity() {
        showScoreByLevel = true;
    }

    @Override
    protected final void createButtons(MenuBuilder menuBuilder) {
        Button button = menuBuilder.addButton();
        button.setOnClickListener(new LocalResultClickListener(this));
        button.setText(Messages.get("score.local", "android-game"));
        button = menuBuilder.addButton();
        button.setOnClickListener(new ServerResultClickListener(this));
        button.setText(Messages.get("score.server", "android-game"));
        if (showScoreByLevel) {
            button = menuBuilder.addButton();
            button.setOnClickListener(new ServerLevelResultClickListener(this));
            button.setText(Messages.get("score.server.by.level", "android-game"));
        }
    }

    protected void onCreate(Bundle bundle) {
        ActivityInitializer.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // Absent extras keep the current values: showAd false and showScoreByLevel true. When
            // showAd is on, createAdView runs before adManager.show is handed adView.
            this.showAd = intent.getBooleanExtra("com.dorlavia.game.activity.showAd", this.showAd);
            if (this.showAd) {
                createAdView();
                this.adManager.show(this.adView);
            }
            this.showScoreByLevel = intent.getBooleanExtra("com.dorlavia.game.activity.showScoreByLevel", this.showScoreByLevel);
        }
    }
}
