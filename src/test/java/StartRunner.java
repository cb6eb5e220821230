/*
 * Walks the app's start-up chain under Robolectric. It builds the activity named by the start
 * property, runs the main looper for three seconds, then follows whichever activity that one
 * started next. The walk ends when no activity is started or an intent without a target component
 * appears. It finally prints the last activity and its visible view tree, with the text of each
 * TextView.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the activity named by -Dstart as the phone would, follows the activities it opens, and
 * prints the one on screen with the text of its views. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // Without -Dstart, the default class name given here is where the walk begins.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("start", "com.dorlavia.spray.free.Launcher"));
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, as a real launch would.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            // Three seconds of the main looper, in real time too, so that loads off the main thread
            // come back.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as a share or a web link, names no class to
            // build, so it is printed and ends the walk.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("sent " + intent);
                intent = null;
            }
        }
        System.out.println("on screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
