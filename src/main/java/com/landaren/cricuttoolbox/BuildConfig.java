package com.landaren.cricuttoolbox;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.svg.designs.for.design.space";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 22;

  public static final String VERSION_NAME = "3.1";

  public static final String MixPanelKey = "YOUR_MIXPANEL_TOKEN";
}
