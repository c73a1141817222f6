/*
 * Implements RemoteConfig with no lookup at all: every getter ignores the key and context and
 * hands back the caller's default value. Because the interface's getWhiteListedUrls and
 * getWebViewRoutes are built on getList and get, they return an empty list and an empty map when
 * this implementation is in use.
 */
package ar.com.velnorex.modo.sdks.core.featureflags

/**
 * Default implementation of [RemoteConfig] that always returns the given default value.
 */
internal class DefaultRemoteConfig: RemoteConfig {
    /**
     * The default is returned as given, so a null default for a nullable Type comes back as null.
     */
    override suspend fun <Type> get(
        key: String,
        context: Map<String, Any>?,
        defaultValue: Type,
        clazz: Class<Type>
    ): Type = defaultValue

    override suspend fun <Type> getList(
        key: String,
        context: Map<String, Any>?,
        defaultValue: List<Type>,
        clazz: Class<Type>
    ): List<Type> =defaultValue

    override suspend fun getBool(key: String, context: Map<String, Any>?, defaultValue: Boolean): Boolean = defaultValue

    override suspend fun getInt(key: String, context: Map<String, Any>?, defaultValue: Int): Int = defaultValue

    override suspend fun getString(key: String, context: Map<String, Any>?, defaultValue: String): String = defaultValue

    override suspend fun getFloat(
        key: String,
        context: Map<String, Any>?,
        defaultValue: Float,
    ): Float = defaultValue

    override suspend fun getDouble(
        key: String,
        context: Map<String, Any>?,
        defaultValue: Double
    ): Double = defaultValue

    override suspend fun getLong(key: String, context: Map<String, Any>?, defaultValue: Long): Long = defaultValue
}
