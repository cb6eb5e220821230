/*
 * Helpers shared by the score screen tests. They build levels and users, wait for background loads
 * while pumping the paused main looper, and read back the text of each list row.
 */
package com.dorlavia.game.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlavia.android.util.widget.ItemLayout;
import com.dorlavia.game.Level;
import com.dorlavia.game.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

final class GameTests {

    static Level level(long id, long score) throws Exception {
        Level level = new Level();
        // id and score are written through reflection, each receiving a long boxed as Long, so
        // both fields must be of a type that accepts it.
        for (String name : new String[] {"id", "score"}) {
            Field field = Level.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(level, name.equals("id") ? id : score);
        }
        return level;
    }

    static User user(String name, Level... levels) {
        User user = new User(name, name);
        Collections.addAll(user.getLevels(), levels);
        return user;
    }

    /**
     * Idles the main looper until done, while the workers run.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 250 rounds of 20 ms, about five seconds of real time; the assertion fails
        // the test if done is still false.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        // A last idle runs whatever the completing work posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean loaded(GameActivity activity) {
        // True once the adapter has loaded as many items as it reports.
        return activity.getAdapter().getCount() == activity.getAdapter().getLoadedCount();
    }

    /**
     * The texts of each row on screen, joined by spaces.
     */
    static List<String> rows(GameActivity activity) {
        List<String> rows = new ArrayList<>();
        for (ItemLayout row : views(activity.listView, ItemLayout.class)) {
            List<String> texts = new ArrayList<>();
            for (TextView text : views(row, TextView.class)) {
                texts.add(text.getText().toString());
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        // A matching view is collected without searching its children, so matches nested inside a
        // match are not returned. The walk is depth-first in child order.
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }
}
