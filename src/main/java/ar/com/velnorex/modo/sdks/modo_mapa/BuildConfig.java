package ar.com.velnorex.modo.sdks.modo_mapa;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final String BUILD_TYPE = StringDecoder.decode("GDrt");
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GDrG");
}
