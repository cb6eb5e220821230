/*
 * Holds colours by string key; has reports whether a key is set.
 */
package unnamed;

import java.util.HashMap;

/**
 * Colours by key, such as style.text.title.color.
 */
public class Style {

	final HashMap<String, Integer> colors = new HashMap<String, Integer>();

	public final boolean has(String key) {
		return colors.containsKey(key);
	}

}
