package ar.com.velnorex.modo.sdks.challenge;

import app.strings.StringDecoder;

public final class BuildConfig {

    public static final java.lang.String BUILD_TYPE =
            StringDecoder.decode("tbt");

    public static final java.lang.String LIBRARY_PACKAGE_NAME =
            StringDecoder.decode("tbG");

    public static final boolean DEBUG = false;
}
