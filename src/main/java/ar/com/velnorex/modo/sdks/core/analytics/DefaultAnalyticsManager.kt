/*
 * Implements analytics only as debug log lines. identifyUser logs the user id read from the
 * session manager. sendEvent logs the event name together with its properties.
 */
package ar.com.velnorex.modo.sdks.core.analytics

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager

import app.strings.StringDecoder

class DefaultAnalyticsManager(
    private val logger: Logger,
    private val sessionManager: SessionManager
) : AnalyticsManager {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("twG")
    }

    override suspend fun identifyUser() {
        logger.debug(
            tag = StringDecoder.decode("twZ"),
            "user identified with userId = ${sessionManager.getUserId()}"
        )
    }

    override fun sendEvent(event: String, properties: Map<String, Any?>?) {
        // A null properties map is logged as a fixed decoded placeholder instead of the text null.
        val message = "${StringDecoder.decode("twj")}$event".plus("${StringDecoder.decode("twE")}${properties?.toString() ?: StringDecoder.decode("twD")}")
        logger.debug(StringDecoder.decode("twM"), message)
    }
}
