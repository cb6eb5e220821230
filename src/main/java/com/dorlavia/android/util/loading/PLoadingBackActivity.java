/*
 * Exit screen shown when leaving the main screen. On the free package it tries to show an APP_BACK
 * interstitial. When showInterstitial returns false, or on any other package, the shrinking
 * animation is queued to play on the next resume.
 */
package com.dorlavia.android.util.loading;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dorlavia.android.util.gps.AdPlacement;

import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.ExitAnimationListener;
import unnamed.LoadingView;

public class PLoadingBackActivity extends BaseActivity {

	public static final int defaultValue = 0;

	public boolean animationPending;

	public LoadingView loadingView;

	@Override
	public final void onResumed() {

		super.onResumed();

		if (animationPending) {

			// Cleared first so a later resume does not replay the animation.
			animationPending = false;

			playExitAnimation();

		}

	}

	@Override
	public final void setUpContent() {

		loadingView = new LoadingView(this);
		// Kept hidden until playExitAnimation makes it visible.
		loadingView.setVisibility(View.GONE);
		setContentView(loadingView);

		if (getPackageName().endsWith(".free")) {

			setUpAds(false);

			// When adManager is null, nothing is queued here.
			if (adManager != null && !adManager.showInterstitial(this, AdPlacement.APP_BACK, new ActivityCallback(this, 12))) {
	
				// the ad could not be shown, play the exit animation on resume
				animationPending = true;
	
			}

		} else {

			animationPending = true;

		}

	}

	public final void playExitAnimation() {

		// Mirrors the loading animation, shrinking from 1.3 to 0 around the centre. The 500 ms
		// start offset plus 500 ms duration ends it 1000 ms after it starts.
		final Animation scaleAnimation = new ScaleAnimation(1.3F, 0, 1.3F, 0, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setStartOffset(500);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		scaleAnimation.setDuration(500);

		// ExitAnimationListener receives this animation's events.
		scaleAnimation.setAnimationListener(new ExitAnimationListener(this));

		loadingView.setVisibility(View.VISIBLE);
		loadingView.imageView.startAnimation(scaleAnimation);

	}

}
