/*
 * Holds an activity and an action number; call runs the matching step, and a number with no case
 * does nothing. For the one case handled, the activity must be a PLoadingBackActivity.
 */
package unnamed;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

/**
 * Called back by the ad network; the number chooses the action.
 */
public final class ActivityCallback {

	private final BaseActivity activity;
	private final int action;

	public ActivityCallback(BaseActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	public void call() {
		switch (action) {
			case 12:
				// The interstitial closed: play the exit animation.
				((PLoadingBackActivity) activity).playExitAnimation();
				break;
		}
	}

}
