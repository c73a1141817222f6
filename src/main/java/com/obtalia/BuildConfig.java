package com.obtalia;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;

  public static final String BUILD_TYPE = StringDecoder.decode("GR6v");

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GR6r");
}
