/*
 * Forwards the consent result to its BaseLoadingActivity's proceedAfterConsent, passing the
 * success flag unchanged.
 */
package com.dorlavia.android.util.loading;

/**
 * Hands the ad network's consent answer to the loading screen.
 */
public final class ConsentListener {

	private final BaseLoadingActivity activity;

	ConsentListener(BaseLoadingActivity activity) {
		this.activity = activity;
	}

	public void onConsentResult(boolean success) {
		activity.proceedAfterConsent(success);
	}

}
