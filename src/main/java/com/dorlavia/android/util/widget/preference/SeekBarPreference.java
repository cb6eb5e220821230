/*
 * The bar works in offsets from min: progress 0 to max - min maps to values min to max.
 * onSetInitialValue loads or stores the value and mirrors it in the summary; onCreateView puts the
 * title above a row holding the min label, the bar, the max label and the current value. Each move
 * is persisted at once if the change listener accepts it, and subclasses change the labels by
 * overriding setMinText, setMaxText or setValueText.
 */
package com.dorlavia.android.util.widget.preference;

import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A slider between min and max that stores its value as an int under its key. Subclasses choose
 * the labels beside it.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    protected final int min;
    protected final int max;
    protected int value;
    private TextView valueText;

    public SeekBarPreference(Context context, String key, int min, int max, int defaultValue) {
        super(context);
        this.min = min;
        this.max = max;
        setKey(key);
        setDefaultValue(defaultValue);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // On restore, value is still 0 here, so 0 is the fallback if nothing is stored; otherwise
        // the constructor's default is used and written straight back.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        persistInt(value);
        setSummary(String.valueOf(value));
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(super.onCreateView(parent));
        LinearLayout row = new LinearLayout(getContext());
        TextView minText = new TextView(getContext());
        setMinText(minText);
        row.addView(minText);
        SeekBar seekBar = new SeekBar(getContext());
        // Example: min 5 and max 20 give a bar from 0 to 15, and a value of 12 puts the progress
        // at 7.
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setOnSeekBarChangeListener(this);
        row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView maxText = new TextView(getContext());
        setMaxText(maxText);
        row.addView(maxText);
        valueText = new TextView(getContext());
        setValueText(valueText);
        row.addView(valueText);
        layout.addView(row);
        return layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 7 with min 5 proposes 12; if the listener refuses, the value, the stored int
        // and the labels stay as they were.
        if (callChangeListener(min + progress)) {
            value = min + progress;
            persistInt(value);
            // Only the bar built in onCreateView calls this method, so valueText is set by the
            // time it runs.
            setValueText(valueText);
            setSummary(String.valueOf(value));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    protected void setMinText(TextView textView) {
        textView.setText(String.valueOf(min));
    }

    protected void setMaxText(TextView textView) {
        textView.setText(String.valueOf(max));
    }

    protected void setValueText(TextView textView) {
        textView.setText(String.valueOf(value));
    }
}
