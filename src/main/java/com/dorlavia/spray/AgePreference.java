/*
 * Seek bar setting for the age value, from 10 to 90, with localized min and max labels at its
 * ends; neither the current value nor a summary is ever shown.
 */
package com.dorlavia.spray;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.widget.preference.SeekBarPreference;

import unnamed.Messages;

final class AgePreference extends SeekBarPreference {

	AgePreference(Preferences preferences, Context context, String key) {
		// The 70 matches the fallback in Preferences.getAge, which turns a stored 70 into 0.7.
		super(context, key, 10, 90, 70);
	}

	@Override
	protected final void setMinText(TextView textView) {
		textView.setText(Messages.getText("min"));
	}

	@Override
	protected final void setMaxText(TextView textView) {
		textView.setText(Messages.getText("max"));
	}

	@Override
	protected final void setValueText(TextView textView) {
		// do nothing
	}

	@Override
	public final void setSummary(CharSequence summary) {
		// do nothing
	}
}
