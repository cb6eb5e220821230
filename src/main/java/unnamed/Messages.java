/*
 * Looks up texts by key in locale-specific resource bundles, all loaded through one shared class
 * loader that register can replace. getString tries the structure bundle first, falls back to
 * android-util, and returns null when neither has the key.
 */
package unnamed;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Texts from the .properties bundles: android-util, android-game and structure.
 */
public final class Messages {

	private static ClassLoader loader = Messages.class.getClassLoader();

	/**
	 * Later look-ups load the bundles through the class loader of the given class.
	 */
	public static void register(Class<?> type) {
		loader = type.getClassLoader();
	}

	/**
	 * Returns null when the bundle has no such key.
	 */
	public static String get(String key, String bundle) {
		// getBundle throws MissingResourceException when the named bundle cannot be found at all,
		// whereas a missing key only yields null.
		ResourceBundle texts = ResourceBundle.getBundle(bundle, Locale.getDefault(), loader);
		return texts.containsKey(key) ? texts.getString(key) : null;
	}

	/**
	 * Searches structure, then android-util.
	 */
	public static String getString(String key) {
		String text = get(key, "structure");
		return text != null ? text : get(key, "android-util");
	}

	public static CharSequence getText(String key) {
		return getString(key);
	}

}
