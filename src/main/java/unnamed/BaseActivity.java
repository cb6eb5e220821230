/*
 * On create it loads the default shared preferences, applies the saved orientation choice, then
 * calls setUpContent; resume, pause and destroy are forwarded to overridable hooks. preferences is
 * set before setUpContent, so subclasses may read it there, and adManager stays null unless
 * setUpAds runs in the free package.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.dorlavia.spray.free.R;

/**
 * Base of the screens: runs setUpContent, onResumed, onPaused and destroy from the lifecycle.
 */
public abstract class BaseActivity extends Activity {

	public SharedPreferences preferences;

	public AdManager adManager;

	public View appsButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Applied before setUpContent builds the views.
		OrientationChangeListener.apply(this, preferences,
				preferences.getBoolean(NativeOrientationPreference.KEY, true));
		setUpContent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPaused();
	}

	@Override
	protected void onDestroy() {
		// destroy runs before super.onDestroy, so subclasses release their resources before the
		// platform tears the activity down.
		destroy();
		super.onDestroy();
	}

	public abstract void setUpContent();

	public void onResumed() {
	}

	public void onPaused() {
	}

	public void destroy() {
	}

	/**
	 * Only the free package shows ads.
	 */
	public final void setUpAds(boolean banner) {
		if (getPackageName().endsWith(".free")) {
			adManager = AdProvider.getInstance().createAdManager(banner, this);
		}
	}

	/**
	 * Opens the maker's page of apps.
	 */
	public final void showApps() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_apps))));
	}

}
