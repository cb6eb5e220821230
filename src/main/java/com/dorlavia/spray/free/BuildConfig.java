package com.dorlavia.spray.free;

/**
 * Automatic generated class, it has various build configuration information
 */
public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dorlavia.spray.free";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "freeGoogle";

  public static final int VERSION_CODE = 25;

  public static final String VERSION_NAME = "spray-25.0";


  public static final String FLAVOR_package = "free";

  public static final String FLAVOR_market = "google";

  public static final boolean DEBUG_DORLAVIA = false;

}
