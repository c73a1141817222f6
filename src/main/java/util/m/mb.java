/*
 * Starts NativeGuard and offers one static ByteMixer transform; a second native library loads when
 * the class initializes. Initialization runs on the first static call, so the library is in place
 * before a or c executes.
 */
package util.m;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;

import app.strings.StringDecoder;

import util.codec4.ByteMixer;
import util.codec4.NativeGuard;
import util.payment.PaymentConfig;
import util.strings.ErrorMessages;

public class mb {
    /**
     * Ignores inData and casts config to PaymentConfig, so any other CustomConfiguration type
     * throws ClassCastException.
     */
    public static int a(Context context, byte[] inData, CustomConfiguration config) {
        return NativeGuard.initWithConfig(context, (PaymentConfig) config);
    }

    /**
     * Ignores inData and returns a new one-element array holding 0, whatever
     * NativeGuard.initialize did.
     */
    public static byte[] a(Context context, byte[] inData) {
        NativeGuard.initialize(context);
        return new byte[1];
    }

    /**
     * Same null-on-failure pattern as ma's wrappers, but static.
     */
    public static byte[] c(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformC(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    static {
        // These reads initialize ErrorMessages before and after the library load.
        String tag = ErrorMessages.TAG;
        String prefix = ErrorMessages.PREFIX;
        String libraryName = ErrorMessages.SESSION_LIBRARY_NAME;
        String loading = ErrorMessages.LOADING_SUFFIX;
        System.loadLibrary(StringDecoder.decode("GdCG"));
        String tagAfter = ErrorMessages.TAG;
        String prefixAfter = ErrorMessages.PREFIX;
        String libraryNameAfter = ErrorMessages.SESSION_LIBRARY_NAME;
        String loaded = ErrorMessages.LOADED_SUFFIX;
    }

    public static final boolean LOG_ENABLED = true;
}
