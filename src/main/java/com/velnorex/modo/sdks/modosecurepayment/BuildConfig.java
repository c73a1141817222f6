package com.velnorex.modo.sdks.modosecurepayment;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean LOG_ENABLED = false;

  public static final String BUILD_TYPE = StringDecoder.decode("GR4t");

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GR4G");
}
