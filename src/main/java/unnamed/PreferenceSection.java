/*
 * A preference category that recolours its title view through StyleManager.colorTitle after the
 * standard binding.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.view.View;

/**
 * A category whose title takes the style's title colour.
 */
public class PreferenceSection extends PreferenceCategory {

	public PreferenceSection(Context context) {
		super(context);
	}

	@Override
	protected void onBindView(View view) {
		// The standard binding runs first, so it cannot overwrite the colour set next.
		super.onBindView(view);
		StyleManager.colorTitle(view);
	}

}
