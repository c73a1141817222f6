/*
 * Sends log calls to LoggerWrapper, gating by severity on the DebugManager's mode. Debug and info
 * messages are emitted only in debug mode, while warnings and errors always pass through. The
 * wrapper is injectable, with a default instance.
 */
package ar.com.velnorex.modo.sdks.core.commons.logger

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager

internal class LoggerImpl(
    private val debugManager: DebugManager,
    private val loggerWrapper: LoggerWrapper = LoggerWrapper()
) : Logger {

    override fun debug(tag: String?, message: String) {
        // Mode is checked on each call, so the DebugManager must be initialized before the first
        // debug or info log.
        if (debugManager.isDebugMode) loggerWrapper.logDebug(tag, message)
    }

    override fun info(tag: String?, message: String) {
        if (debugManager.isDebugMode) loggerWrapper.logInfo(tag, message)
    }

    override fun warning(tag: String?, message: String) {
        // Warnings ignore the mode and are logged in every mode.
        loggerWrapper.logWarning(tag, message)
    }

    override fun error(tag: String?, message: String, throwable: Throwable?) {
        loggerWrapper.logError(tag, message, throwable)
    }
}
