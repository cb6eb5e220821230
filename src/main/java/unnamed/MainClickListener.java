/*
 * Routes a button click by the action code given at construction: 0 calls the activity's showApps,
 * 1 starts the Preferences screen, and any other code does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorlavia.spray.free.Preferences;

/**
 * Buttons of the spray screen: 0 the maker's apps, 1 the preferences.
 */
public final class MainClickListener implements View.OnClickListener {

	private final BaseActivity activity;
	private final int action;

	public MainClickListener(BaseActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				activity.showApps();
				break;
			case 1:
				activity.startActivity(new Intent(activity, Preferences.class));
				break;
		}
	}

}
