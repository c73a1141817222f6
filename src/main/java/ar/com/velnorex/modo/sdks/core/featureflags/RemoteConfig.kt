package ar.com.velnorex.modo.sdks.core.featureflags

/**
 * Every getter takes a defaultValue and returns either the found value or that default. context
 * defaults to null, so callers may omit it. The Class parameters exist because generic types are
 * erased at runtime, so an implementation cannot learn Type any other way.
 */
interface RemoteConfig {

    /**
     * Fetch a remote config value of type [Type]
     *
     * @param key The key for the remote config. This key is defined by the remote config
     * service you choose to use.
     * @param context Optional parameters to be passed to the remote config service.
     * It's up to each implementation to understand and use these, if provided.
     * @param clazz The [Class] instance of the type you expect as a response for the request.
     *        For example, if Type is [Int], you'd pass in [Int::class.java] here.
     * @param defaultValue The default value that will be returned
     * @return A [Type] type value with the found remote config value or defaultValue
     */
    suspend fun <Type> get(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Type,
        clazz: Class<Type>
    ): Type


    /**
     * Fetch a remote config of type [List] that contains values of type [Type].
     *
     * @param key The key for the remote config. This key is defined by the remote config
     * service you choose to use.
     * @param context optional parameters to be passed to the remote config service.
     * It's up to each implementation to understand and use these, if provided.
     * @param defaultValue The default value that will be returned
     * @param clazz The [Class] instance of the type you expect as a response for the request.
     *        For example, if Type is [ShoppingCard] you'd pass in [ShoppingCard::class.java] here.
     * @return A [List] type value with the found remote config value or defaultValue
     */
    suspend fun <Type> getList(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: List<Type>,
        clazz: Class<Type>
    ): List<Type>

    /**
     * Fetch a [Boolean] remote config value.
     *
     * @param key The key for the remote config. This key is defined by the remote config
     * service you choose to use.
     * @param context optional parameters to be passed to the remote config service.
     * It's up to each implementation to understand and use these, if provided.
     * @param defaultValue The default value that will be returned
     * @return A [Boolean] type value with the found remote config value or defaultValue
     */
    suspend fun getBool(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Boolean
    ): Boolean

    /**
     * Fetch an [Int] remote config value.
     *
     * @param key The key for the remote config. This key is defined by the remote config
     * service you choose to use.
     * @param context optional parameters to be passed to the remote config service.
     * It's up to each implementation to understand and use these, if provided.
     * @param defaultValue The default value that will be returned
     * @return An [Int] type value with the found remote config value or defaultValue
     */
    suspend fun getInt(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Int
    ): Int

    /**
     * Fetch a [String] remote config value.
     *
     * @param key The key for the remote config. This key is defined by the remote config
     * service you choose to use.
     * @param context optional parameters to be passed to the remote config service.
     * It's up to each implementation to understand and use these, if provided.
     * @param defaultValue The default value that will be returned
     * @return A [String] type value with the found remote config value or defaultValue
     */
    suspend fun getString(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: String
    ): String

    /**
     * Fetch a [Float] remote config value. Key and context follow the same rules as the other
     * getters, and defaultValue is returned when nothing is found.
     */
    suspend fun getFloat(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Float
    ): Float

    /**
     * Fetch a [Double] remote config value. Key and context follow the same rules as the other
     * getters, and defaultValue is returned when nothing is found.
     */
    suspend fun getDouble(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Double
    ): Double

    /**
     * Fetch a [Long] remote config value. Key and context follow the same rules as the other
     * getters, and defaultValue is returned when nothing is found.
     */
    suspend fun getLong(
        key: String,
        context: Map<String, Any>? = null,
        defaultValue: Long
    ): Long

    /**
     * The URLs a web view may load ("webview_whitelisted_urls"); empty when none is configured.
     */
    suspend fun getWhiteListedUrls(): List<String> =
        getList(key = "webview_whitelisted_urls", defaultValue = emptyList(), clazz = String::class.java)

    /**
     * The web view routes ("webview_routes"): route id to URL; empty when none is configured.
     */
    suspend fun getWebViewRoutes(): Map<String, Any> =
        get(key = "webview_routes", defaultValue = emptyMap<String, Any>(), clazz = Map::class.java) as Map<String, Any>
}
