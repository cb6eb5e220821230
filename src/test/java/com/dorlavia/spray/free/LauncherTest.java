/*
 * Robolectric tests for the screen hand-offs of the com.dorlavia.spray.free screens. The launcher
 * must start MainActivity and finish. Back on MainActivity must start PLoadingBackActivity and
 * finish. That exit screen then shows its loading view and finishes by itself once simulated time
 * passes.
 */
package com.dorlavia.spray.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void loadingScreenOpensTheSprayScreenAndFinishes() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // idle() runs only the tasks already due at the current simulated time, and the test
        // expects the hand-off to MainActivity to be one of them.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backOnTheSprayScreenPlaysTheExitScreenUntilItFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(PLoadingBackActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The exit screen is built from the exact intent MainActivity sent, so anything that
        // intent carries reaches it.
        PLoadingBackActivity back = Robolectric.buildActivity(PLoadingBackActivity.class, exit).setup().get();
        assertTrue(back.loadingView.isShown());
        assertFalse(back.isFinishing());
        // Two simulated seconds let the exit screen's posted finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(back.isFinishing());
    }
}
