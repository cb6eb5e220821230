/*
 * Shows a LoadingView and, 2000 ms later on the same thread, starts the subclass's next screen and
 * finishes itself, so back does not return here. ConsentStatus names the stages of a consent
 * request.
 */
package com.dorlavia.android.util.loading;

import android.os.Handler;

import unnamed.BaseActivity;
import unnamed.LoadingView;

/**
 * Shows the loading view, then opens the next screen and finishes.
 */
public abstract class PLoadingActivity extends BaseActivity {

	public enum ConsentStatus {
		REQUESTED, SHOWN, TERMINATED
	}

	public abstract void startNextActivity();

	@Override
	public void setUpContent() {
		setContentView(new LoadingView(this));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startNextActivity();
				finish();
			}
		}, 2000);
	}

}
