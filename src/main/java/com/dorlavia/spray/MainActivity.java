/*
 * Main spray screen: createLayout builds the SprayDrawer model, a shake detector that charges it,
 * the SprayView that draws it and a bottom bar holding a settings icon and an optional apps icon.
 * pause, resume and release use the model and detector that createLayout creates, so it must run
 * first. The detector is registered in createLayout and resume, and unregistered in pause and
 * release.
 */
package com.dorlavia.spray;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlavia.android.util.Style;
import com.dorlavia.android.util.app.PActivity;
import com.dorlavia.spray.free.R;

import unnamed.ActivityInitializer;
import unnamed.Dimensions;
import unnamed.ShakeDetector;
import unnamed.SoundPlayer;
import unnamed.SprayDrawer;
import unnamed.SprayView;

public class MainActivity extends PActivity {

	private SprayDrawer sprayModel;

	public SprayView sprayView;

	private ShakeDetector shakeListener;

	@Override
	public void createLayout() {
		super.createLayout();

		sprayModel = new SprayDrawer(this, preferences);

		shakeListener = new ShakeDetector(this) {
			@Override
			public final void onShake() {
				// shaking charges the spray and plays the shake sound if it is not already playing
				SprayDrawer spray = sprayModel;
				// Shaking only counts when the shake setting is on, which it is by default.
				if (Preferences.isShakeRequired(spray.preferences)) {
					// Charge grows by 200 per shake until it reaches 10000; for example 9800
					// becomes 10000, after which further shakes add nothing, while 9900 would
					// become 10100.
					if (spray.charge < 10000) {
						spray.charge += 200;
					}
					SoundPlayer sound = spray.sound;
					// With sound disabled or no player for the shake sound, playing counts as
					// false and play is still called; otherwise the shake sound is only started
					// again once it has stopped, so shakes do not overlap it.
					boolean playing;
					if (sound.enabled) {
						MediaPlayer player = sound.players.get(R.raw.spray_shake);
						if (player != null) {
							playing = player.isPlaying();
						} else {
							Log.e(SoundPlayer.TAG, "Pool is empty for resource 2131099650");
							playing = false;
						}
					} else {
						playing = false;
					}
					if (!playing) {
						spray.sound.play(R.raw.spray_shake, false);
					}
				}
			}
		};
		shakeListener.start();

		sprayView = new SprayView(this);
		sprayView.setCenter(sprayModel);

		final FrameLayout frameLayout = new FrameLayout(this);
		// The spray view is added first so that the bottom bar, added later, is drawn on top of
		// it.
		frameLayout.addView(sprayView);

		final int topMargin = Dimensions.dpToPx(5);
		final int bottomMargin = Dimensions.dpToPx(5);
		final int leftMargin = Dimensions.dpToPx(5);
		final int rightMargin = Dimensions.dpToPx(10);

		LinearLayout bottomLinearLayout = Style.createLinearLayout(this);
		bottomLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

		ImageView prefIcon = super.createIcon(com.dorlavia.android.util.R.drawable.ic_action_pref);
		prefIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPreferences();
			}
		});
		// Returning false lets the touch pass on, so the click listener above still fires.
		prefIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		LinearLayout.LayoutParams prefLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		prefLayoutParams.setMargins(leftMargin, topMargin, rightMargin,
				bottomMargin);
		prefIcon.setLayoutParams(prefLayoutParams);
		bottomLinearLayout.addView(prefIcon);

		View spacer = Style.createLinearLayout(this);
		// Weight 1 makes the spacer take all leftover width, pushing the apps icon to the far end
		// of the bar.
		LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		spacer.setLayoutParams(spacerParams);
		bottomLinearLayout.addView(spacer);

		ImageView appIcon = null;
		if (hasAppsButton()) {
			appIcon = super.createIcon(com.dorlavia.android.util.R.drawable.ic_action_apps);
			appIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showApps();
				}
			});
		}
		appsButton = appIcon;
		if (appsButton != null) {
			LinearLayout.LayoutParams appsParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			appsParams.setMargins(rightMargin, topMargin, leftMargin, bottomMargin);
			appsButton.setLayoutParams(appsParams);
			bottomLinearLayout.addView(appsButton);
		}

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bottomLinearLayout.setLayoutParams(linearLayoutParams);

		frameLayout.addView(bottomLinearLayout);

		setContentView(frameLayout);
	}

	@Override
	public void openPreferences() {
		startActivity(new Intent(this, Preferences.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called ahead of super.onCreate, so this setup is done before the base activity's own
		// creation logic runs.
		ActivityInitializer.init(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final boolean isFeatureEnabled() {
		return true;
	}

	@Override
	public final void release() {
		super.release();

		// The bitmaps are recycled to free their pixel memory and then nulled, so the model keeps
		// no reference to a recycled bitmap.
		SprayDrawer spray = this.sprayModel;
		if (spray.bufferBitmap != null) {
			spray.bufferBitmap.recycle();
		}
		if (spray.bitmap != null) {
			spray.bitmap.recycle();
		}
		spray.bufferBitmap = null;
		spray.bitmap = null;
		shakeListener.unregister();
	}

	@Override
	public final void pause() {
		super.pause();
		sprayModel.pause();
		shakeListener.unregister();
	}

	@Override
	public final void resume() {
		super.resume();
		// The background colour is reapplied on each resume, so a change made in the settings
		// screen shows on return.
		sprayView.setBackgroundColor(Preferences.getBackgroundColor(preferences));
		shakeListener.start();
	}
}
