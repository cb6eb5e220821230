/*
 * A preference entry that never writes a value of its own to the shared preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;

/**
 * The entry that brings back the defaults; it stores nothing itself.
 */
public class ResetPreference extends Preference {

	public ResetPreference(Context context) {
		super(context);
		setPersistent(false);
	}

}
