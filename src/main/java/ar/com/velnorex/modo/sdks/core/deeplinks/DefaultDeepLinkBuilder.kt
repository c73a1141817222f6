/*
 * Logs a deep-link request instead of building a link. The message joins decoded label strings
 * with the route id and the parameter map, and it goes to the injected Logger. The caller gets
 * null back.
 */
package ar.com.velnorex.modo.sdks.core.deeplinks

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import app.strings.StringDecoder

/**
 * Default Implementation for [DeepLinkBuilder].
 */
internal class DefaultDeepLinkBuilder(
    private val logger: Logger
) : DeepLinkBuilder {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("GtAt")
    }

    override fun build(routeId: String, params: Map<String, String>): String? {
        // The map is appended through its toString, so params render as {key=value, ...} and an
        // empty map shows as {}.
        val message = StringBuilder()
            .append(StringDecoder.decode("GtAZ"))
            .append(routeId)
            .append(StringDecoder.decode("GtAm"))
            .append(params)
            .toString()
        logger.info(StringDecoder.decode("GtAj"), message)
        return null
    }
}
