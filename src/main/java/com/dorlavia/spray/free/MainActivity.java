/*
 * Main screen: a SprayView drawn through a SprayDrawer, a ShakeDetector on the accelerometer, and
 * a row of icon buttons laid over the view. The detector is started in setUpContent and again on
 * each resume. Its listener is unregistered from the accelerometer on pause and in destroy, and
 * the drawer is paused on pause. Back opens the exit screen. destroy recycles both drawer bitmaps.
 */
package com.dorlavia.spray.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

import unnamed.BaseActivity;
import unnamed.Dimensions;
import unnamed.MainClickListener;
import unnamed.ShakeDetector;
import unnamed.SprayDrawer;
import unnamed.SprayView;

/**
 * Main Activity
 */
public class MainActivity extends BaseActivity {

	public SprayView sprayView;
	public SprayDrawer sprayDrawer;
	public ShakeDetector sensorController;

	@Override
	public final void onResumed() {

		super.onResumed();

		// Read again on every resume, so a new value stored under the same key by the Preferences
		// screen shows on return; black is the default.
		sprayView.setBackgroundColor(preferences.getInt("background.color",
				Color.BLACK));
		sensorController.start();

	}

	@Override
	public final void onPaused() {

		super.onPaused();

		sprayDrawer.pause();
		// Only the accelerometer sensor is unregistered for this listener; start() registers it
		// again on resume.
		SensorManager sensorManager = sensorController.sensorManager;
		sensorManager.unregisterListener(sensorController.listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

	}

	@Override
	public final void setUpContent() {

		sprayDrawer = new SprayDrawer(this, preferences);
		sensorController = new ShakeDetector(this, this);
		sensorController.start();
		sprayView = new SprayView(this);
		sprayView.setCenter(sprayDrawer);

		{
			ViewGroup frameLayout = new FrameLayout(this);
			frameLayout.addView(sprayView);

			// With 15 dp padding and a 30 dp icon, each icon box is 30 + 15 + 15 = 60 dp wide and
			// 60 dp tall.
			int padding = Dimensions.dpToPx(15);
			int padding2 = Dimensions.dpToPx(15);

			int iconSize = Dimensions.dpToPx(30);

			LinearLayout lineLayout = new LinearLayout(this);
			lineLayout.setGravity(Gravity.CENTER_VERTICAL);

			{
				ImageView prefIcon = new ImageView(this);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.width = iconSize + padding + padding2;
				params.height = iconSize + padding + padding;
				prefIcon.setImageResource(R.drawable.ic_action_pref);
				prefIcon.setLayoutParams(params);
				prefIcon.setOnClickListener(new MainClickListener(this, 1));
				// The settings icon puts padding2 on its right, and the apps icon later puts it on
				// its left.
				prefIcon.setPadding(padding, padding, padding2, padding);
				lineLayout.addView(prefIcon);
			}

			{
				// A weight of 1 makes the spacer take the leftover width, pushing the settings
				// icon to the left edge and the apps icon to the right.
				LinearLayout spacer = new LinearLayout(this);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1);
				spacer.setLayoutParams(params);
				lineLayout.addView(spacer);
			}

			// The apps icon exists only on the free package; otherwise the inherited appsButton
			// field is null and nothing is added.
			if (getPackageName().endsWith(".free")) {

				ImageView appsIcon = new ImageView(this);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.width = iconSize + padding + padding2;
				params.height = iconSize + padding + padding;
				appsIcon.setImageResource(R.drawable.ic_action_apps);
				appsIcon.setLayoutParams(params);
				appsIcon.setOnClickListener(new MainClickListener(this, 0));
				this.appsButton = appsIcon;

			} else {

				this.appsButton = null;

			}

			if (appsButton != null) {
				appsButton.setPadding(padding2, padding, padding, padding);
				lineLayout.addView(appsButton);
			}

			lineLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Added after sprayView, so the FrameLayout draws the icon row on top of the spray
			// view.
			frameLayout.addView(lineLayout);
			this.setContentView(frameLayout);
		}
		this.setUpAds(true);
		// The banner goes onto the spray view only when setUpAds produced an ad manager.
		if (adManager != null) {

			adManager.addBanner(sprayView);

		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {

		// Keeps the display awake while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
	}

	/**
	 * Leaving the app goes through the exit screen.
	 */
	@Override
	public final void onBackPressed() {

		// finish removes this screen, so the exit screen does not return here.
		startActivity(new Intent(this, PLoadingBackActivity.class));
		finish();

	}

	@Override
	public final void destroy() {

		super.destroy();

		// free resources
		SprayDrawer drawer = sprayDrawer;
		// recycle frees each bitmap's pixel memory. The fields are nulled so the drawer does not
		// keep recycled bitmaps.
		Bitmap bufferBitmap = drawer.bufferBitmap;
		if (bufferBitmap != null) {
			bufferBitmap.recycle();
		}
		Bitmap bitmap = drawer.bitmap;
		if (bitmap != null) {
			bitmap.recycle();
		}
		drawer.bufferBitmap = null;
		drawer.bitmap = null;

		// free resources
		SensorManager sensorManager = sensorController.sensorManager;
		sensorManager.unregisterListener(sensorController.listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

	}

}
