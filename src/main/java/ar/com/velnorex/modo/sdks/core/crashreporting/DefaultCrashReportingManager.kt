/*
 * Implements CrashReportingManager by sending every call to the injected Logger at info, debug or
 * error level, with nothing forwarded to an external reporting service. It keeps no state, so its
 * methods can be called in any order and any number of times. Each method builds its log text from
 * decoded constant fragments plus its arguments.
 */
package ar.com.velnorex.modo.sdks.core.crashreporting

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

/**
 * Default implementation of CrashReportingManager that only writes events to the logger.
 * Crash reporting is reported as disabled.
 *
 * @param logger Logger instance for debug and info messages
 */
class DefaultCrashReportingManager(private val logger: Logger) : CrashReportingManager {

        companion object {
                @JvmField
                val TAG: String = StringDecoder.decode("Gt7T")
        }

        /**
         * Joins level, category rawValue, type, message and data into one info line. Any null
         * argument shows up as the text null through string templates, and the map prints with its
         * own toString, for example {screen=home}.
         */
        override fun addBreadcrumb(
                level: CrashReportingLevel?,
                category: CrashReportingCategory?,
                type: String?,
                message: String?,
                data: Map<String, Any>,
        ) {
                logger.info(
                        StringDecoder.decode("Gt7Y"),
                        StringDecoder.decode("Gt7m") +
                                level +
                                StringDecoder.decode("Gt7j") +
                                "${category?.rawValue}${StringDecoder.decode("Gt7E")}$type${StringDecoder.decode("Gt7D")}$message${StringDecoder.decode("Gt7M")}$data",
                )
        }

        override fun setUserId(userId: String?) {
                logger.debug(StringDecoder.decode("Gt7I"), "${StringDecoder.decode("Gt7d")}$userId")
        }

        /**
         * Always false, so callers can tell that events here only reach the logger.
         */
        override fun isCrashReportingEnabled(): Boolean {
                return false
        }

        /**
         * Passes the throwable both as its toString text and as a separate argument, so the logger
         * gets the exception object along with the message.
         */
        override fun logException(throwable: Throwable) {
                logger.error(
                        StringDecoder.decode("Gt7R"),
                        throwable.toString(),
                        throwable,
                )
        }

        override fun logMessage(message: String) {
                logger.info(StringDecoder.decode("Gt7s"), message)
        }

        override fun startSession() {
                logger.debug(
                        StringDecoder.decode("Gt7v"),
                        "start reporting session",
                )
        }

        override fun closeSession() {
                logger.debug(
                        StringDecoder.decode("Gt7z"),
                        StringDecoder.decode("Gt7C"),
                )
        }
}
