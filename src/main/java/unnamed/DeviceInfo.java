package unnamed;

import android.os.Build;

public final class DeviceInfo {

	public static final int sdkVersion = Build.VERSION.SDK_INT;

}
