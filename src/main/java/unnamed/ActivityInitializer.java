/*
 * A single static helper for setting up an activity's window.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public final class ActivityInitializer {

	/**
	 * Keeps the screen on while the activity's window is visible.
	 */
	public static void init(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

}
