package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics tracker: events go to the log.
 */
public class EventTracker {

	public void trackEvent(String event) {
		Log.i("EventTracker", event);
	}

}
