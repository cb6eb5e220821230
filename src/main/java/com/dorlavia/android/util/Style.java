/*
 * Builds plain views for the screens: a bare LinearLayout, and a TextView whose text colour is
 * read from StyleManager's "style.text.title.color" entry each time a label is made.
 */
package com.dorlavia.android.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StyleManager;

/**
 * Views in the style of StyleManager.
 */
public final class Style {

    public static LinearLayout createLinearLayout(Context context) {
        return new LinearLayout(context);
    }

    public static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(StyleManager.getColor("style.text.title.color"));
        return label;
    }
}
