/*
 * Reacts to a change of the native-orientation check box by requesting a screen orientation on the
 * activity at once. apply holds the rule and can also be called directly with a stored value. It
 * reads a cached portrait flag from the same preferences to choose between portrait and landscape.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.Preference;

/**
 * Applies the native-orientation entry to the screen as soon as it changes.
 */
public final class OrientationChangeListener implements Preference.OnPreferenceChangeListener {

	private final Activity activity;
	private final SharedPreferences preferences;

	public OrientationChangeListener(Activity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		apply(activity, preferences, (Boolean) newValue);
		// Returning true lets the preference store the new value.
		return true;
	}

	/**
	 * Locks the native orientation cached under orientation.native.portrait; frees it otherwise.
	 */
	static void apply(Activity activity, SharedPreferences preferences, boolean nativeOrientation) {
		int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
		// Without the cached flag the orientation stays unspecified even when native is on. For
		// example, native on with a cached flag of false gives landscape.
		if (nativeOrientation && preferences.contains("orientation.native.portrait")) {
			orientation = preferences.getBoolean("orientation.native.portrait", false)
					? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		activity.setRequestedOrientation(orientation);
	}

}
