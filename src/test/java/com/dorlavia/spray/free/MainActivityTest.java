/*
 * Robolectric tests for the spray screen. Simulated accelerometer events charge the can. Touches
 * on sprayView spray particles while charge lasts, or without charge when shaking is not required.
 * The bar buttons open Preferences and the apps page. setup registers an accelerometer before
 * building the activity, and shake and touch push sensor and touch events through the main looper.
 */
package com.dorlavia.spray.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.SprayDrawer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private SprayDrawer drawer;
    /**
     * Simulated sensor clock in nanoseconds. JUnit makes a new instance for each test, so it
     * starts at 0 each time, and each shake moves it on by one second.
     */
    private long time;

    @Before
    public void start() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer is kept so tests can read its charge and particle list directly.
        drawer = activity.sprayDrawer;
    }

    private void shake() {
        time += 1000000000L;
        // Each event reads 30 on the x axis and is sent to the listeners of the activity's own
        // sensor manager.
        shadowOf(activity.sensorController.sensorManager).sendSensorEventToListeners(SensorEventBuilder
                .newBuilder().setSensor(activity.sensorController.sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{30, 0, 0}).setTimestamp(time).build());
    }

    private void touch(int action) {
        // The event is made at time 0 at point (100, 100). Three hundred simulated milliseconds
        // then run, so any spray work the touch posts to the main looper has happened.
        activity.sprayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void shakingChargesTheCanBy200UpTo10000() {
        // One shake gives 200. Sixty more would reach 61 × 200 = 12200, so ending at 10000 shows
        // the charge is capped.
        shake();
        assertEquals(200, drawer.charge);
        for (int i = 0; i < 60; i++) {
            shake();
        }
        assertEquals(10000, drawer.charge);
    }

    @Test
    public void heldTouchSpraysParticlesOnlyWhileTheCanIsCharged() {
        touch(MotionEvent.ACTION_DOWN);
        // With no charge, a held touch adds no particles.
        assertTrue(drawer.particles.isEmpty());
        touch(MotionEvent.ACTION_UP);

        shake();
        touch(MotionEvent.ACTION_DOWN);
        // After one shake (charge 200), holding the touch adds particles and uses up some of the
        // charge.
        assertTrue(!drawer.particles.isEmpty() && drawer.charge < 200);
        assertEquals(com.dorlavia.spray.Preferences.defaultParticlesColor, drawer.particles.get(0).color);

        touch(MotionEvent.ACTION_UP);
        // One more simulated second after release lets the particles already drawn die out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.particles.isEmpty());
    }

    @Test
    public void withoutShakingTheCanSpraysWithNoCharge() {
        // With must.be.shake off, spraying goes ahead even though the charge stays at 0.
        activity.preferences.edit().putBoolean("must.be.shake", false).commit();
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(!drawer.particles.isEmpty() && drawer.charge == 0);
    }

    @Test
    public void buttonsOpenThePreferencesAndTheAppsPage() {
        // Relies on layout order: the bar is the second child of sprayView's parent, and its first
        // child is the preferences button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.sprayView.getParent()).getChildAt(1);
        bar.getChildAt(0).performClick();
        assertEquals(Preferences.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.appsButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
