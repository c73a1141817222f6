package ar.com.velnorex.modo.sdks.modo_feed;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = StringDecoder.decode("GMLt");

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GMLG");
}
