package com.velnorex.modo.sdks.modosecurepayment.logger

/**
 * Callers still build their message strings, since arguments are evaluated before these empty
 * bodies run.
 */
internal object DebugLogger {

    // Logging is disabled: these methods intentionally do nothing.
    fun d(tag: String, message: String, t: Throwable? = null) {
    }

    fun i(tag: String, message: String) {
    }

    fun e(tag: String, message: String, t: Throwable? = null) {
    }

    fun w(tag: String, message: String) {
    }
}
