package ar.com.velnorex.modo.sdks.design_system;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = StringDecoder.decode("GtRt");
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GtRG");

}
