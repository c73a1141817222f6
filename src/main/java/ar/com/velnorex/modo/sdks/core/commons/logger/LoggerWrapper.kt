/*
 * Thin instance wrapper around android.util.Log, mapping each method to the matching Log level: d,
 * i, w and e. LoggerImpl receives it as a constructor argument instead of calling the static Log
 * methods directly.
 */
package ar.com.velnorex.modo.sdks.core.commons.logger

import android.util.Log

internal class LoggerWrapper {
    fun logDebug(tag: String?, message: String) {
        Log.d(tag, message)
    }

    fun logInfo(tag: String?, message: String) {
        Log.i(tag, message)
    }

    fun logWarning(tag: String?, message: String) {
        Log.w(tag, message)
    }

    fun logError(tag: String?, message: String, throwable: Throwable?) {
        // A null throwable is passed straight through to Log.e.
        Log.e(tag, message, throwable)
    }
}
