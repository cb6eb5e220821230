/*
 * Seek bar setting for the spray angle, from 5 to 80 degrees, whose end labels, current value and
 * summary all carry a degree sign.
 */
package com.dorlavia.spray;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.widget.preference.SeekBarPreference;

final class AnglePreference extends SeekBarPreference {

	AnglePreference(Preferences preferences, Context context, String key) {
		// The 50 matches the fallback that Preferences.getAngle uses.
		super(context, key, 5, 80, 50);
	}

	@Override
	protected final void setMinText(TextView textView) {
		textView.setText(String.valueOf(min) + "°");
	}

	@Override
	protected final void setMaxText(TextView textView) {
		textView.setText(String.valueOf(max) + "°");
	}

	@Override
	protected final void setValueText(TextView textView) {
		textView.setText(String.valueOf(value) + "°");
	}

	@Override
	public final void setSummary(CharSequence summary) {
		// Appends the sign to whatever text the caller passes, so a summary of 50 shows as 50°.
		super.setSummary(summary + "°");
	}
}
