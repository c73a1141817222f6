/*
 * Keeps one shared SecureLogger, built the first time getInstance is called with a non-null
 * config, and sends tagged text or hex-encoded transformed bytes to it at INFO, DEBUG or ERROR
 * level. Every log method returns without doing anything until a logger exists, so getInstance
 * must be called first.
 */
package util.log;

import com.sun.jna.Pointer;
import com.galtador.welrotec.securelog.SecureLog;
import com.galtador.welrotec.securelog.SecureLogConfig;
import com.galtador.welrotec.securelog.SecureLogLevel;

import util.codec4.NativeBridge;
import util.crypto.provider.BufferTransformImpl;
import util.crypto4.BufferTransform;
import util.nativecall.NativeBridgeImpl;
import util.nativecall.SecureLogger;
import util.strings.ErrorMessages;
import util.strings.HexCodec;

/**
 * SecureLogManager wraps SecureLogger and manages initialization and access.
 */
public final class SecureLogManager {

    /**
     * Shared by all the static methods; it stays null while getInstance has only been given a null
     * config.
     */
    private static SecureLogger logger;
    private static boolean initialized = false;

    /**
     * Synchronized so that concurrent first calls build only one logger.
     */
    public static synchronized SecureLog getInstance(SecureLogConfig config) {
        // Once a logger exists, the config argument is ignored, even if it differs.
        if (logger != null) return logger;

        if (config != null) {
            // The cast holds because the shown factory always returns a SecureLogger.
            logger = (SecureLogger) SecureLogFactory.createLogger(config);
            logger.setNativeLogger(new NativeBridgeImpl());
            logger.a1(ErrorMessages.LOG_NAME);
            logger.a2(50, ErrorMessages.LOG_TAG);
            // The cast throws ClassCastException if b1 returns anything other than a JNA Pointer.
            Pointer handle = (Pointer) logger.b1();
            NativeBridge.INSTANCE.releaseHandle(handle, ErrorMessages.LOG_TAG);
        }

        // Set even when config was null and no logger was made.
        initialized = true;
        return logger;
    }

    public static void logInfo(String tag, String message) {
        // A null or empty tag or message drops the call silently; for example, logInfo("net", "")
        // logs nothing.
        if (logger != null && tag != null && message != null && tag.length() > 0 && message.length() > 0) {
            logger.m(ErrorMessages.LOG_TAG, SecureLogLevel.INFO, tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (logger != null && tag != null && message != null && tag.length() > 0 && message.length() > 0) {
            logger.m(ErrorMessages.LOG_TAG, SecureLogLevel.DEBUG, tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (logger != null && tag != null && message != null && tag.length() > 0 && message.length() > 0) {
            logger.m(ErrorMessages.LOG_TAG, SecureLogLevel.ERROR, tag, message);
        }
    }

    /**
     * Logs the transformed and encoded byte array at INFO level.
     */
    public static void logInfoBytes(String tag, byte[] bytes) {
        if (logger != null && tag != null && tag.length() > 0) {
            // This empty constant is what gets logged when bytes is null or has length zero.
            String msg = ErrorMessages.EMPTY;

            if (bytes != null && bytes.length > 0) {
                // Only the transformed output is hex-encoded, so the raw input bytes never reach
                // the log.
                byte[] transformed = transformBytes(bytes);

                msg = HexCodec.toHex(transformed);
            }

            logger.m(ErrorMessages.LOG_TAG, SecureLogLevel.INFO, tag, msg);
        }
    }

    /**
     * Runs the input through a BufferTransform and returns its output.
     */
    public static byte[] transformBytes(byte[] input) {
        // A new transform is made per call. The output length comes from getDigestSize() after
        // writing, so it may differ from the input length. A null input throws NullPointerException.
        BufferTransform transform = new BufferTransformImpl();
        transform.update(input, 0, input.length);
        byte[] output = new byte[transform.getDigestSize()];
        transform.finish(output, 0);
        return output;
    }
}
