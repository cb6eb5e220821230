package unnamed;

import android.app.Activity;

/**
 * Stand-in for the app-services sign-in: nothing to set up.
 */
public final class AppServices {

	public static final AppServices instance = new AppServices();

	public void init(Activity activity) {
	}

}
