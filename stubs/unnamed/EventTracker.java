// Stand-in for the analytics tracker: events go to the log.
package unnamed;

import android.util.Log;

public class EventTracker {

	public void trackEvent(String event) {
		Log.i("EventTracker", event);
	}

}
