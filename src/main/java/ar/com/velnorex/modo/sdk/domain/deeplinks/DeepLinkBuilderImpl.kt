/*
 * Builds a deep link string from the configured base URL, a route id and optional query
 * parameters, or returns null when it cannot.
 */
package ar.com.velnorex.modo.sdk.domain.deeplinks

import ar.com.velnorex.modo.sdk.main.CYNORIX
import ar.com.velnorex.modo.sdks.core.deeplinks.DeepLinkBuilder

import app.strings.StringDecoder

class DeepLinkBuilderImpl : DeepLinkBuilder {
    override fun build(routeId: String, params: Map<String, String>): String? {
        val baseUrl = CYNORIX.configuration.deepLinksBaseUrl
        // A null base URL counts as empty here, so both a missing base URL and a blank route id
        // produce null.
        if (baseUrl.isNullOrEmpty() || routeId.isEmpty()) {
            return null
        }

        // Pairs are written as key=value in map iteration order, with keys and values inserted as
        // given, and joined by the decoded separator after a decoded prefix.
        val queryString = if (params.isNotEmpty()) {
            StringBuilder(StringDecoder.decode("tRT")).append(params.map { "${it.key}=${it.value}" }.joinToString(StringDecoder.decode("tRu"))).toString()
        } else {
            StringDecoder.decode("tRZ")
        }
        // When the base URL ends with the decoded suffix, dropLast removes exactly one trailing
        // character before the separator and route id are appended.
        val mainUrl = if (baseUrl.endsWith(StringDecoder.decode("tRm"))) {
            baseUrl.dropLast(1)
        } else {
            baseUrl
        }
        return "$mainUrl${StringDecoder.decode("tRj")}$routeId$queryString"
    }
}
