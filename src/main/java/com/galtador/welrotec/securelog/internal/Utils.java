/*
 * Argument guards that throw IllegalArgumentException when a value is null, or, for strings and
 * byte arrays, also when it has length zero.
 */
package com.galtador.welrotec.securelog.internal;

import android.text.TextUtils;

import app.strings.StringDecoder;

public final class Utils {
    private static final String INVALID_PARAM = StringDecoder.decode("G0Gt");

    public static void verifyParam(Object param) {
        if (param == null) {
            throw new IllegalArgumentException(StringDecoder.decode("G0GG"));
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this one check covers both cases.
     */
    public static void verifyParam(String param) {
        if (TextUtils.isEmpty(param)) {
            throw new IllegalArgumentException(StringDecoder.decode("G0GT"));
        }
    }

    public static void verifyParam(byte[] param) {
        if (param == null || param.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("G0Gu"));
        }
    }
}
