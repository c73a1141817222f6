package ar.com.velnorex.modo.sdks.core;

import app.strings.StringDecoder;

public final class BuildConfig {

    public static final java.lang.String BUILD_TYPE =
            StringDecoder.decode("t1t");

    public static final java.lang.String LIBRARY_PACKAGE_NAME =
            StringDecoder.decode("t1T");

    public static final boolean DEBUG = false;

    public static final java.lang.String ENCRYPT_N =
            StringDecoder.decode("t1G");
}
