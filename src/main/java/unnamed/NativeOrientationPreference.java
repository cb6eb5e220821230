/*
 * A plain check box preference whose constant, orientation.native, names the stored setting.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;

/**
 * When checked, the screens keep the device's native orientation.
 */
public class NativeOrientationPreference extends CheckBoxPreference {

	public static final String KEY = "orientation.native";

	public NativeOrientationPreference(Context context) {
		super(context);
	}

}
