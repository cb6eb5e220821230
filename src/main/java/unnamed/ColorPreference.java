/*
 * Shows its title with a 32 dp swatch of the stored colour; opening it builds a dialog with a 48
 * dp preview and three sliders from 0 to 255 for red, green and blue. Moving a slider only
 * recolours the preview; the colour is stored only when the dialog closes positively and the
 * change listener accepts it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour stored as an int under its key, picked with red, green and blue sliders.
 */
public class ColorPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private int color;
	private final SeekBar[] channels = new SeekBar[3];
	private View swatch;

	public ColorPreference(Context context, String key, int defaultColor) {
		super(context, null);
		setKey(key);
		setTitle(Messages.getString(key));
		setDefaultValue(defaultColor);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// On restore, color is still 0 here, so 0 is the fallback if nothing is stored; otherwise
		// the default is stored at once.
		color = restorePersistedValue ? getPersistedInt(color) : (Integer) defaultValue;
		persistInt(color);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
		layout.addView(super.onCreateView(parent), new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		View sample = new View(getContext());
		sample.setBackgroundColor(color);
		layout.addView(sample, new LinearLayout.LayoutParams(Dimensions.dpToPx(32), Dimensions.dpToPx(32)));
		return layout;
	}

	@Override
	protected View onCreateDialogView() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(getContext());
		swatch.setBackgroundColor(color);
		layout.addView(swatch, ViewGroup.LayoutParams.MATCH_PARENT, Dimensions.dpToPx(48));
		// For example, the default argb(255, 56, 185, 255) puts the sliders at 56, 185 and 255;
		// there is no slider for alpha.
		int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
		for (int i = 0; i < 3; i++) {
			channels[i] = new SeekBar(getContext());
			channels[i].setMax(255);
			channels[i].setProgress(values[i]);
			channels[i].setOnSeekBarChangeListener(this);
			layout.addView(channels[i]);
		}
		return layout;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		swatch.setBackgroundColor(picked());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	private int picked() {
		// Color.rgb always gives full opacity, so a colour saved from the dialog has alpha 255.
		return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult && callChangeListener(picked())) {
			color = picked();
			persistInt(color);
			// notifyChanged rebuilds the row, so the small swatch from onCreateView shows the new
			// colour.
			notifyChanged();
		}
	}

}
