package ar.com.velnorex.modo.sdks.core.networking.cache

import okhttp3.Cache

/**
 * Provides a [Cache] instance configured for caching.
 *
 * Usage:
 * ```
 * val cacheProvider: OkHttpCacheProvider = OkHttpCacheProviderImpl(context)
 * val cache = cacheProvider.provide()
 * ```
 *
 */
internal interface OkHttpCacheProvider {
    /**
     * Provides the shared instance of [Cache].
     *
     * @return The [Cache] instance.
     * @see OkHttpCacheProviderImpl for the default implementation.
     */
    fun provide(): Cache
}
