package ar.com.velnorex.modo.sdks.core.deeplinks

/**
 *  Builder to create deep link routes.
 */
interface DeepLinkBuilder {

    /**
     *  Builds a deep link and returns its result.
     */
    fun build(routeId: String, params: Map<String, String> = emptyMap()): String?
}
