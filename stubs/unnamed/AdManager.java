// Stand-in for the ad network's ad manager: it has no ad to show.
package unnamed;

import android.app.Activity;
import android.preference.PreferenceGroup;
import android.view.View;

import com.dorlavia.android.util.gps.AdPlacement;

public class AdManager {

	/**
	 * Returns false: no interstitial was shown, so the callback is never called.
	 */
	public boolean showInterstitial(Activity activity, AdPlacement placement, ActivityCallback callback) {
		return false;
	}

	public void addBanner(View view) {
	}

	public void addPreferences(PreferenceGroup group) {
	}

	public void show(View view) {
	}

}
