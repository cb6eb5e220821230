/*
 * A row of three equal-width labels, in the order rank, user name and level score, each coloured
 * by Style; the rank comes from the caller, not from the Score.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.Style;
import com.dorlavia.android.util.widget.ItemLayout;
import com.dorlavia.game.Score;

/**
 * A rank, a user's name and that user's score.
 */
public class ScoreItemView
        extends ItemLayout {

    public ScoreItemView(Context context, Score score, long rank) {
        super(context);
        setPadding(10, 10, 10, 10);
        addLabel(context, String.valueOf(rank));
        addLabel(context, score.getUserName());
        addLabel(context, String.valueOf(score.getLevelScore()));
    }

    private void addLabel(Context context, String text) {
        TextView label = Style.createLabel(context);
        label.setText(text);
        addContent(label);
    }
}
