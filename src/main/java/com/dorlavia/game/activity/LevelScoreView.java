/*
 * A row of two equal-width labels, the "level" text with the level's id and that level's score,
 * with 10-pixel padding on every side.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.Style;
import com.dorlavia.android.util.widget.ItemLayout;
import com.dorlavia.game.Level;

import unnamed.Messages;

/**
 * A level and the score made on it.
 */
public class LevelScoreView
        extends ItemLayout {

    public LevelScoreView(Context context, Level level) {
        super(context);
        setPadding(10, 10, 10, 10);
        TextView levelView = Style.createLabel(context);
        levelView.setText(Messages.get("level", "android-game") + " " + level.getId());
        addContent(levelView);
        TextView scoreView = Style.createLabel(context);
        scoreView.setText(String.valueOf(level.getScore()));
        addContent(scoreView);
    }
}
