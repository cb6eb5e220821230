/*
 * Splash screen shown while the app starts. setUpContent prepares ads on the free package, shows
 * the loading view, schedules a delayed task and requests consent. proceedAfterConsent then either
 * opens MainActivity or records that consent is still pending. A zoom-in animation plays on each
 * resume until the screen has paused. Pausing finishes the screen unless keepOpen is set.
 */
package com.dorlavia.android.util.loading;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dorlavia.spray.free.MainActivity;

import unnamed.ActivityRunnable;
import unnamed.AdProvider;
import unnamed.BaseActivity;
import unnamed.LoadingView;

public abstract class BaseLoadingActivity extends BaseActivity {

	public LoadingView loadingView;

	public final Handler handler = new Handler();

	public PLoadingActivity.ConsentStatus consentStatus;
	/**
	 * Stays 0 until setUpContent sets it to 2000 just before posting the delayed task.
	 */
	public long delayMillis = 0;

	/**
	 * Set on pause and before leaving for MainActivity, so a later resume skips the animation.
	 */
	public boolean paused = false;
	public boolean keepOpen = false;

	public boolean consentPending;

	@Override
	public final void onResumed() {

		super.onResumed();

		if (!paused) {

			// Grows the image from 0 to 1.3 times its size around its centre; fillAfter keeps it
			// at 1.3 once the 500 ms run ends.
			Animation scaleAnimation = new ScaleAnimation(0, 1.3F, 0, 1.3F, Animation.RELATIVE_TO_SELF, 0.5F,
					Animation.RELATIVE_TO_SELF, 0.5F);
			scaleAnimation.setFillAfter(true);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			scaleAnimation.setDuration(500);

			loadingView.imageView.startAnimation(scaleAnimation);

		}

	}

	@Override
	public final void onPaused() {

		super.onPaused();

		paused = true;

		// The isFinishing check skips a second finish when proceedAfterConsent has already
		// finished the screen.
		if (!isFinishing() && !keepOpen) {

			finish();

		}

	}

	@Override
	public final void onBackPressed() {

		// back presses are ignored while loading

	}

	@Override
	public final void setUpContent() {

		if (getPackageName().endsWith(".free")) {

			AdProvider.getInstance().initialize(this);
			AdProvider.getInstance().preload(this);

		}

		loadingView = new LoadingView(this);
		setContentView(loadingView);

		delayMillis = 2000;

		paused = false;

		handler.postDelayed(new ActivityRunnable(this, 2), delayMillis);

		// Set before the request so proceedAfterConsent compares against REQUESTED rather than
		// null.
		consentStatus = PLoadingActivity.ConsentStatus.REQUESTED;

		AdProvider.getInstance().requestConsent(this, new ConsentListener(this), false);

	}

	public final void proceedAfterConsent(boolean success) {

		// && binds tighter than ||. Success with status REQUESTED moves on, failure with REQUESTED
		// only sets consentPending, and TERMINATED moves on whatever success is.
		if (success && consentStatus != PLoadingActivity.ConsentStatus.SHOWN
				|| consentStatus == PLoadingActivity.ConsentStatus.TERMINATED) {

			paused = true;
			startActivity(new Intent(this, MainActivity.class));
			finish();

		} else {

			consentPending = true;

		}

	}

}
