package ar.com.velnorex.modo.sdks.modo_envios;

import app.strings.StringDecoder;

public final class BuildConfig {
    public static final String BUILD_TYPE = StringDecoder.decode("GZyt");
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("GZyG");
}
