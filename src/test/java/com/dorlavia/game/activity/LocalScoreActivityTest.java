/*
 * Checks the local score screen against levels saved on the device: rows ordered by level id with
 * their scores, the user's name and the summed total. It also checks the empty case with nothing
 * saved. start waits until the list adapter has loaded every row.
 */
package com.dorlavia.game.activity;

import static com.dorlavia.game.activity.GameTests.await;
import static com.dorlavia.game.activity.GameTests.level;
import static com.dorlavia.game.activity.GameTests.rows;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.dorlavia.game.GameSettings;
import com.dorlavia.game.io.LocalUserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocalScoreActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private LocalScoreActivity start() throws InterruptedException {
        LocalScoreActivity activity = Robolectric.buildActivity(LocalScoreActivity.class,
                new Intent(context, LocalScoreActivity.class)).setup().get();
        await(() -> GameTests.loaded(activity));
        return activity;
    }

    @Test
    public void listsStoredLevelsByIdWithTheirTotal() throws Exception {
        String name = GameSettings.getUserName(context);
        // The levels are saved out of order as 3, 1, 2, so the sorted rows prove the ordering; the
        // total is 10 + 25 + 5 = 40.
        LocalUserStore.save(context, GameTests.user(name, level(3, 10), level(1, 25), level(2, 5)));
        LocalScoreActivity activity = start();
        assertEquals(Arrays.asList("Level 1 25", "Level 2 5", "Level 3 10"), rows(activity));
        assertEquals(name, activity.nameView.getText().toString());
        assertEquals("Score 40", activity.scoreView.getText().toString());
    }

    @Test
    public void isEmptyWithoutStoredUser() throws Exception {
        // Nothing is saved in this test, which relies on Robolectric giving each test a fresh
        // application, so there are no rows and the score is 0.
        LocalScoreActivity activity = start();
        assertEquals(Collections.emptyList(), rows(activity));
        assertEquals("Score 0", activity.scoreView.getText().toString());
    }
}
