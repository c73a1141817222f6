package ar.com.velnorex.modo.sdk;

import app.strings.StringDecoder;

public final class BuildConfig {

    public static final java.lang.String BUILD_TYPE =
            StringDecoder.decode("tjt");

    public static final java.lang.String LIBRARY_PACKAGE_NAME =
            StringDecoder.decode("tjG");

    public static final boolean DEBUG = false;

    public static final java.lang.String MODO_SDK_VERSION =
            StringDecoder.decode("tjT");
}
