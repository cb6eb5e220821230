/*
 * A Runnable that is posted with a delay and carries an activity and an action number; run
 * performs the matching step and ignores numbers with no case.
 */
package unnamed;

import com.dorlavia.android.util.loading.BaseLoadingActivity;
import com.dorlavia.android.util.loading.PLoadingActivity;

/**
 * Runs one of the activities' delayed actions, chosen by its number.
 */
public final class ActivityRunnable implements Runnable {

	private final BaseActivity activity;
	private final int action;

	public ActivityRunnable(BaseActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void run() {
		switch (action) {
			case 2:
				// The wait for consent is over: proceed if the answer was left pending.
				BaseLoadingActivity loading = (BaseLoadingActivity) activity;
				// Set before the check, so the status already reads TERMINATED when
				// proceedAfterConsent runs.
				loading.consentStatus = PLoadingActivity.ConsentStatus.TERMINATED;
				if (loading.consentPending) {
					// Proceeds with false as the consent result.
					loading.proceedAfterConsent(false);
				}
				break;
		}
	}

}
