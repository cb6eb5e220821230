/*
 * Loading screen that opens the main spray screen once its base class moves on to the next
 * activity.
 */
package com.dorlavia.spray;

import android.content.Intent;

import com.dorlavia.android.util.loading.PLoadingActivity;

public class Launcher extends PLoadingActivity {

	@Override
	public void startNextActivity() {
		startActivity(new Intent(this, MainActivity.class));
	}

}
