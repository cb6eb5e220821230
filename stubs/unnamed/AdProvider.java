// Stand-in for the ad network: it serves no ads, and consent is never needed.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorlavia.android.util.loading.ConsentListener;

public class AdProvider {

	public static AdProvider getInstance() {
		return Globals.provider;
	}

	public void initialize(Activity activity) {
	}

	public void preload(Activity activity) {
	}

	/**
	 * Answers on the main thread, as the network would, that consent is not needed.
	 */
	public void requestConsent(Activity activity, final ConsentListener listener, boolean force) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onConsentResult(true);
			}
		});
	}

	public AdManager createAdManager(boolean banner, Activity activity) {
		return new AdManager();
	}

}
