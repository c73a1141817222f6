package com.tellavel;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GzCm");
  public static final String BUILD_TYPE = StringDecoder.decode("GzCZ");
}
