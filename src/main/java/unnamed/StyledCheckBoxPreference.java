/*
 * A check box preference that recolours its title through StyleManager after the standard binding,
 * which runs first so that it cannot override the colour.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.view.View;

/**
 * A check box whose title takes the style's title colour.
 */
public class StyledCheckBoxPreference extends CheckBoxPreference {

	public StyledCheckBoxPreference(Context context) {
		super(context);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		StyleManager.colorTitle(view);
	}

}
