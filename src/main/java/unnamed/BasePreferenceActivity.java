/*
 * Works like BaseActivity for preference screens: it loads the default shared preferences, applies
 * the saved orientation, sets the preferences layout, then calls setUpPreferences, where
 * subclasses add entries through helpers such as addActionPreference. resetToDefaults clears every
 * value and rebuilds through the same method.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.dorlavia.spray.free.R;

/**
 * Base of the preference screens: builds them through setUpPreferences.
 */
public abstract class BasePreferenceActivity extends PreferenceActivity {

	/**
	 * The particles' default colour.
	 */
	public static final int defaultColor = Color.argb(255, 56, 185, 255);

	public final int layoutId = R.layout.preferences;

	public SharedPreferences preferences;

	public AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		OrientationChangeListener.apply(this, preferences,
				preferences.getBoolean(NativeOrientationPreference.KEY, true));
		// PreferenceActivity needs a ListView with id android.R.id.list in this layout before
		// applyStyle calls getListView.
		setContentView(layoutId);
		setUpPreferences();
	}

	public abstract void setUpPreferences();

	public final void applyStyle() {
		getListView().setBackgroundColor(StyleManager.getColor("style.background.color"));
	}

	/**
	 * Adds an entry titled from the bundles; icon 0 shows none.
	 */
	public final Preference addActionPreference(int icon, String key) {
		Preference preference = new Preference(this);
		preference.setKey(key);
		// Not persistent: the entry acts as a button and stores nothing under its key.
		preference.setPersistent(false);
		preference.setTitle(Messages.getString(key));
		if (icon != 0) {
			preference.setIcon(icon);
		}
		getPreferenceScreen().addPreference(preference);
		return preference;
	}

	/**
	 * Forgets every stored value and builds the screen again with the defaults.
	 */
	public final void resetToDefaults() {
		// commit writes synchronously, so the rebuild reads cleared values and the entries fall
		// back to their defaults.
		preferences.edit().clear().commit();
		setUpPreferences();
	}

	public final void followUs() {
		openUrl(R.string.url_follow_us);
	}

	public final void openUrl(int url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
	}

}
