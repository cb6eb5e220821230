/*
 * Seek bar setting for the number of particles, from 100 to 1000, with localized min and max
 * labels at its ends; neither the current value nor a summary is ever shown.
 */
package com.dorlavia.spray;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.widget.preference.SeekBarPreference;

import unnamed.Messages;

final class ParticlesCountPreference extends SeekBarPreference {

	ParticlesCountPreference(Preferences preferences, Context context, String key) {
		// The 450 matches the fallback in Preferences.getParticlesCount.
		super(context, key, 100, 1000, 450);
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
