/*
 * An image of the platform's sync icon, centred unscaled with 10 pixels above and below; it does
 * not start any animation itself.
 */
package com.dorlavia.android.util.widget.list;

import android.content.Context;
import android.widget.ImageView;

/**
 * The row shown while a page loads; PListAdapter spins it.
 */
public class ProgressIndicator
        extends ImageView {

    public ProgressIndicator(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_popup_sync);
        setScaleType(ScaleType.CENTER);
        setPadding(0, 10, 0, 10);
    }
}
