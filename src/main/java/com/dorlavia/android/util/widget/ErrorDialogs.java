/*
 * Shows a throwable to the user in an alert whose single OK button only dismisses it.
 */
package com.dorlavia.android.util.widget;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogs {

    public static void show(Context context, Throwable throwable) {
        // Falls back to toString, which includes the class name, when the throwable has no
        // message.
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
