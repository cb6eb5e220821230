/*
 * Configures check boxes with a key, a title looked up by that key through Messages, and a default
 * of true. It also creates the reset entry, which is not persisted.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

public final class PreferenceFactory {

	/**
	 * A check box titled from the bundles, checked until changed.
	 */
	public static void setUp(CheckBoxPreference preference, String key) {
		preference.setKey(key);
		preference.setTitle(Messages.getString(key));
		preference.setDefaultValue(true);
	}

	public static Preference create(Context context) {
		return new ResetPreference(context);
	}

}
