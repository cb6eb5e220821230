/*
 * Dispatches a preference click by the action code given at construction: reset to defaults, share
 * a text link through a chooser, follow us, or open the paid-version link, all on the preference
 * activity. Every click reports handled, even one with an unknown code.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.dorlavia.spray.free.R;

/**
 * Actions of the preference entries: 0 reset, 1 share, 2 follow us, 3 paid version.
 */
public final class PreferencesClickListener implements Preference.OnPreferenceClickListener {

	private final BasePreferenceActivity activity;
	private final int action;

	public PreferencesClickListener(BasePreferenceActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		switch (action) {
			case 0:
				activity.resetToDefaults();
				break;
			case 1:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.url_share));
				// The chooser is titled with the clicked entry's own title.
				activity.startActivity(Intent.createChooser(share, preference.getTitle()));
				break;
			case 2:
				activity.followUs();
				break;
			case 3:
				activity.openUrl(R.string.url_paid_version);
				break;
		}
		return true;
	}

}
