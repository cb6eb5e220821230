/*
 * A centred TextView showing the "loading" text from the "android-game" message bundle.
 */
package com.dorlavia.android.util.widget.list;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.Messages;

/**
 * Stands in a row whose item has not arrived.
 */
public class LoadingView
        extends TextView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(Messages.get("loading", "android-game"));
    }
}
