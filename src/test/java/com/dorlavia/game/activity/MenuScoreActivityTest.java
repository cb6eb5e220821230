/*
 * Checks the score menu. With showAd set it shows three buttons, and the second starts the server
 * score screen while passing showAd on. With showScoreByLevel false, one button is gone.
 */
package com.dorlavia.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScoreActivityTest {

    private static final String SHOW_AD = "com.dorlavia.game.activity.showAd";

    private static List<Button> buttons(Intent intent) {
        MenuScoreActivity menu = Robolectric.buildActivity(MenuScoreActivity.class, intent).setup().get();
        return GameTests.views(menu.getWindow().getDecorView(), Button.class);
    }

    @Test
    public void buttonsOpenScoreScreensWithShowAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuScoreActivity.class);
        List<Button> buttons = buttons(intent.putExtra(SHOW_AD, true));
        assertEquals(3, buttons.size());
        // performClick runs the listener synchronously, so the started intent is already recorded
        // for the next line.
        buttons.get(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ServerScoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(SHOW_AD, false));
        // The same intent is reused, so showAd is still true here and only the new extra removes a
        // button.
        assertEquals(2, buttons(intent.putExtra("com.dorlavia.game.activity.showScoreByLevel", false)).size());
    }
}
