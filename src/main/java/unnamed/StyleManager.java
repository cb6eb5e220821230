package unnamed;

import android.graphics.Color;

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
		return current.colors.get(key);
	}

}
