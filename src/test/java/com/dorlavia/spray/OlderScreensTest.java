/*
 * Robolectric tests for the Launcher, MainActivity and Preferences screens of the
 * com.dorlavia.spray package. They check three things: the launcher hands off to MainActivity and
 * finishes, an accelerometer shake adds charge and plays the shake sound only when the volume
 * preference is on, and the angle seek bar stores its value and goes back to its default on reset.
 * Each test builds its activity with setup(), which runs it through create, start and resume
 * before the assertions.
 */
package com.dorlavia.spray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;

import com.dorlavia.android.util.sound.ihm.VolumePreference;
import com.dorlavia.spray.free.PreferencesTest;
import com.dorlavia.spray.free.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import unnamed.SprayDrawer;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void olderLauncherOpensTheOlderSprayScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs every main-looper task due within three simulated seconds, so a delayed hand-off
        // from the launcher has happened before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void shakeChargesAndPlaysTheSoundOnlyWhenSoundIsOn() {
        // The accelerometer has to be added to the shadow sensor manager before the activity is
        // built, because the activity can only register a listener for a sensor that already
        // exists.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Gives every media source a 1000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare each sound and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sound is turned off before the first shake, so the first half of the test checks
        // charging without playback.
        activity.preferences.edit().putBoolean(VolumePreference.KEY, false).commit();
        // The reading is 30 on the y axis, stamped at one second in nanoseconds. The second event
        // is stamped one second later, so the two are distinct shakes.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 30, 0}).setTimestamp(1000000000L).build());
        SprayDrawer spray = sprayOf(activity);
        // Each shake adds 200, so the charge goes from 0 to 200 here and to 400 after the second
        // shake.
        assertEquals(200, spray.charge);
        // Sound players are looked up by their raw resource id.
        assertFalse(spray.sound.players.get(R.raw.spray_shake).isPlaying());

        activity.preferences.edit().putBoolean(VolumePreference.KEY, true).commit();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 30, 0}).setTimestamp(2000000000L).build());
        assertEquals(400, spray.charge);
        assertTrue(spray.sound.players.get(R.raw.spray_shake).isPlaying());
    }

    /**
     * Reads the private field sprayModel by reflection. Any reflective failure becomes an
     * AssertionError, so the test is reported as failed.
     */
    private static SprayDrawer sprayOf(MainActivity activity) {
        try {
            Field field = MainActivity.class.getDeclaredField("sprayModel");
            field.setAccessible(true);
            return (SprayDrawer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void olderPreferencesStoreTheAngleInDegreesAndReset() {
        Preferences activity = Robolectric.buildActivity(Preferences.class).setup().get();
        Preference angle = activity.findPreference(Preferences.ANGLE);
        // getView(null, parent) inflates a new view for the preference, and find digs the first
        // SeekBar out of it. Setting that bar to progress 25 reads back as an angle of 30.
        PreferencesTest.find(angle.getView(null, activity.getListView())).setProgress(25);
        assertEquals(30, Preferences.getAngle(activity.preferences));
        assertEquals("30°", angle.getSummary());

        ListAdapter adapter = activity.getListView().getAdapter();
        // Clicks the last adapter position, which the test takes to be the reset entry. It passes
        // a null view and position as the id. The angle then returns to its default of 50.
        activity.getListView().performItemClick(null, adapter.getCount() - 1, 0);
        assertEquals(50, Preferences.getAngle(activity.preferences));
    }
}
