/*
 * Provides one shared Style, filled with a light-blue title colour and a black background, and
 * colours preference row titles with it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class StyleManager {

	public static final Style current = new Style();

	static {
		current.colors.put("style.text.title.color", Color.rgb(56, 185, 255));
		current.colors.put("style.background.color", Color.BLACK);
	}

	public static Style getStyle() {
		return current;
	}

	public static int getColor(String key) {
		// The key must be present: a missing key yields null, and unboxing it throws
		// NullPointerException.
		return current.colors.get(key);
	}

	/**
	 * Gives a preference row's title the style's title colour.
	 */
	static void colorTitle(View row) {
		((TextView) row.findViewById(android.R.id.title)).setTextColor(getColor("style.text.title.color"));
	}

}
