/*
 * Ends the activity it was built with once the animation it listens to finishes, which suits an
 * exit screen that waits for its animation; start and repeat events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Finishes the exit screen when its animation ends.
 */
public final class ExitAnimationListener implements Animation.AnimationListener {

	private final Activity activity;

	public ExitAnimationListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
