/*
 * Wraps the menu column of MenuActivity; each addButton call appends a full-width button below the
 * earlier ones and returns it for the caller to label and wire.
 */
package com.dorlavia.android.util.app;

import android.widget.Button;
import android.widget.LinearLayout;

public class MenuBuilder {

    private final LinearLayout menu;

    MenuBuilder(LinearLayout menu) {
        this.menu = menu;
    }

    public Button addButton() {
        Button button = new Button(menu.getContext());
        menu.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
