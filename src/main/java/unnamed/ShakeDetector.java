/*
 * Listens to the accelerometer from start until unregister and turns strong jolts into shakes. On
 * each shake it charges the can of the main activity's SprayDrawer and plays the shake sound.
 * Charging happens only while the shake-required preference is on.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;

import com.dorlavia.spray.Preferences;
import com.dorlavia.spray.free.MainActivity;
import com.dorlavia.spray.free.R;

/**
 * Calls onShake when the accelerometer feels more than twice gravity, at most every 250 ms.
 */
public class ShakeDetector {

	public final SensorManager sensorManager;
	public final SensorEventListener listener;
	private final MainActivity activity;
	/**
	 * Timestamp in nanoseconds of the last accepted shake. It starts at 0, so the first strong
	 * reading always counts.
	 */
	private long lastShake;

	public ShakeDetector(Context context) {
		this(context, null);
	}

	public ShakeDetector(Context context, MainActivity activity) {
		this.activity = activity;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		listener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				float x = event.values[0], y = event.values[1], z = event.values[2];
				// Force is measured in multiples of gravity: a total reading of 25 m/s² gives
				// about 2.55, which is above 2. Event timestamps are in nanoseconds, so 250000000
				// is 250 ms.
				double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
				if (force > 2 && event.timestamp - lastShake > 250000000L) {
					lastShake = event.timestamp;
					onShake();
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
	}

	public void start() {
		sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void unregister() {
		sensorManager.unregisterListener(listener);
	}

	/**
	 * Charges the spray screen's can: 200 a shake while under 10000, with the shake sound unless it
	 * is already playing.
	 */
	public void onShake() {
		SprayDrawer spray = activity.sprayDrawer;
		if (Preferences.isShakeRequired(spray.preferences)) {
			// The check comes before the addition, so a charge of 9999 left by spraying rises to
			// 10199.
			if (spray.charge < 10000) {
				spray.charge += 200;
			}
			MediaPlayer player = spray.sound.players.get(R.raw.spray_shake);
			// A null player means the sound failed to load; in that case play only logs an error.
			if (player == null || !player.isPlaying()) {
				spray.sound.play(R.raw.spray_shake, false);
			}
		}
	}

}
