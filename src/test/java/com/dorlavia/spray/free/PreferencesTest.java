/*
 * Robolectric tests for the free Preferences screen. They check that each entry exists, that the
 * angle bar and the colour picker store their values, and that a new spray screen uses the stored
 * background. They also cover reset to defaults and the share, follow-us and paid-version intents.
 * click finds an entry in the list adapter and clicks it like a user would. find digs seek bars
 * out of preference views and dialogs, and OlderScreensTest uses it too.
 */
package com.dorlavia.spray.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private Preferences activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Preferences.class).setup().get();
    }

    /**
     * Matches an entry by its key or its title and clicks it at its adapter position, using the
     * position as the id too. If no entry matches, it fails with the key as the message.
     */
    private Preference click(String key) {
        ListAdapter adapter = activity.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Preference preference = (Preference) adapter.getItem(i);
            if (key.equals(preference.getKey()) || key.equals(preference.getTitle())) {
                activity.getListView().performItemClick(null, i, i);
                return preference;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * Depth-first search that returns the first SeekBar in child order, or null when the view
     * contains none.
     */
    public static SeekBar find(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        // Views that are not groups skip the loop, so a plain view that is not a SeekBar gives
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar seekBar = find(((ViewGroup) view).getChildAt(i));
            if (seekBar != null) {
                return seekBar;
            }
        }
        return null;
    }

    @Test
    public void entriesStoreWhatIsChosenAndTheSprayScreenReadsIt() {
        for (String key : new String[]{"share", "follow.us", "must.be.shake", "particles.count", "age",
                "particles.color", "spray.color", "spray.button.color", "orientation.native",
                "privacy.policy", "paid.version"}) {
            assertNotNull(key, activity.findPreference(key));
        }
        Preference angle = activity.findPreference("angle");
        assertEquals("Angle", angle.getTitle());
        // Progress 25 on the angle bar is stored as 30, the same mapping OlderScreensTest checks.
        find(angle.getView(null, activity.getListView())).setProgress(25);
        assertEquals(30, activity.preferences.getInt("angle", 0));

        click("background.color");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Only the first SeekBar in the dialog is set, to 255. With the rest left as they are,
        // confirming stores Color.RED.
        find(picker.findViewById(android.R.id.content)).setProgress(255);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the positive button posted before the stored colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.preferences.getInt("background.color", 0));

        // A freshly built spray screen must read the stored colour and use it as its background.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.RED, ((ColorDrawable) main.sprayView.getBackground()).getColor());
    }

    @Test
    public void resetBringsBackTheDefaults() {
        // Non-default values are written first, so the reset is seen to change each of them: angle
        // 30→50, count 900→450, age 20→70, and the colour back to the shared default.
        activity.preferences.edit().putInt("angle", 30).putInt("particles.count", 900)
                .putInt("age", 20).putInt("particles.color", Color.RED).commit();
        click("Reset to defaults");
        assertEquals(50, activity.preferences.getInt("angle", 0));
        assertEquals(450, activity.preferences.getInt("particles.count", 0));
        assertEquals(70, activity.preferences.getInt("age", 0));
        assertEquals(com.dorlavia.spray.Preferences.defaultParticlesColor,
                activity.preferences.getInt("particles.color", 0));
    }

    @Test
    public void shareFollowUsAndPaidVersionSendTheirIntents() {
        click("share");
        // Share is wrapped in a chooser, while follow-us and paid-version open the URLs held in
        // string resources.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click("follow.us");
        assertEquals(activity.getString(R.string.url_follow_us),
                shadowOf(activity).getNextStartedActivity().getDataString());
        click("paid.version");
        assertEquals(activity.getString(R.string.url_paid_version),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
