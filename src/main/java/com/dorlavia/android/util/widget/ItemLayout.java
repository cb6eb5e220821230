/*
 * Horizontal row where addContent gives each view width 0 and weight 1, so n views get equal
 * shares, e.g. three labels take a third each.
 */
package com.dorlavia.android.util.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list row: its contents side by side, sharing the width.
 */
public class ItemLayout
        extends LinearLayout {

    public ItemLayout(Context context) {
        super(context);
    }

    public void addContent(View view) {
        addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
