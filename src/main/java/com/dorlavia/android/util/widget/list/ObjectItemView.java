/*
 * Shows any item as text with 10-pixel padding; String.valueOf turns a null item into "null"
 * rather than throwing.
 */
package com.dorlavia.android.util.widget.list;

import android.content.Context;
import android.widget.TextView;

public class ObjectItemView
        extends TextView {

    public ObjectItemView(Context context) {
        super(context);
        setPadding(10, 10, 10, 10);
    }

    public void setItem(Object item) {
        setText(String.valueOf(item));
    }
}
