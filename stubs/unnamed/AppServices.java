// Stand-in for the app-services sign-in: nothing to set up.
package unnamed;

import android.app.Activity;

public final class AppServices {

	public static final AppServices instance = new AppServices();

	public void init(Activity activity) {
	}

}
