/*
 * A seek bar preference whose labels depend on kind. Kind 0 shows min, max, value and summary with
 * a degree sign. Other kinds show the localized min and max words, leave the value text untouched
 * and ignore new summaries.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.dorlavia.android.util.widget.preference.SeekBarPreference;

/**
 * A slider labelled by its kind: 0 in degrees, 1 and 2 with the min and max words.
 */
public class SliderPreference extends SeekBarPreference {

	private final int kind;

	public SliderPreference(Context context, String key, int min, int max, int defaultValue, int kind) {
		super(context, key, min, max, defaultValue);
		this.kind = kind;
	}

	@Override
	protected void setMinText(TextView textView) {
		textView.setText(kind == 0 ? min + "°" : Messages.getText("min"));
	}

	@Override
	protected void setMaxText(TextView textView) {
		textView.setText(kind == 0 ? max + "°" : Messages.getText("max"));
	}

	@Override
	protected void setValueText(TextView textView) {
		if (kind == 0) {
			textView.setText(value + "°");
		}
	}

	@Override
	public void setSummary(CharSequence summary) {
		if (kind == 0) {
			// For example, a summary of 45 becomes 45°.
			super.setSummary(summary + "°");
		}
	}

}
