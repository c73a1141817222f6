package ar.com.velnorex.modo.sdks.core.analytics

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager

import app.strings.vRtR58

/**
 * Debug-only implementation: both methods write to the logger and send nothing anywhere else.
 */
class DefaultAnalyticsManager(
    private val logger: Logger,
    private val sessionManager: SessionManager
) : AnalyticsManager {

    companion object {
        @JvmField
        val TAG = vRtR58.mRiO22("twG")
    }

    override suspend fun identifyUser() {
        // Only logs the current session userId, so this suspends for nothing.
        logger.debug(
            tag = vRtR58.mRiO22("twZ"),
            "user identified with userId = ${sessionManager.userId}"
        )
    }

    override fun sendEvent(event: String, properties: Map<String, Any?>?) {
        // Null properties are replaced by a fixed placeholder string rather than printed as
        // "null".
        val message = "${vRtR58.mRiO22("twj")}$event".plus("${vRtR58.mRiO22("twE")}${properties?.toString() ?: vRtR58.mRiO22("twD")}")
        logger.debug(vRtR58.mRiO22("twM"), message)
    }
}
