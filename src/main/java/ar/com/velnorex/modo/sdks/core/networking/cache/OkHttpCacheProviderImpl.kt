package ar.com.velnorex.modo.sdks.core.networking.cache

import android.content.Context

import okhttp3.Cache

/**
 * Implementation of [OkHttpCacheProvider] that provides a singleton [Cache] instance.
 *
 * @property context The context whose cache directory stores the cache.
 */
internal class OkHttpCacheProviderImpl(private val context: Context) : OkHttpCacheProvider {
    /**
     * Holds the singleton instance of [Cache].
     * Ensures that only one [Cache] instance is created and reused.
     */
    @Volatile
    private var cache: Cache? = null

    /**
     * Returns the [Cache] instance.
     *
     * If the cache has not been initialized yet, it creates a new [Cache] instance with the
     * specified [CACHE_SIZE] and the context's cache directory.
     *
     * The operation is synchronized to ensure thread-safe lazy initialization of the [Cache] instance.
     *
     * @return The [Cache] instance.
     */
    override fun provide(): Cache {
        // The volatile field is read without locking on the fast path. The second check inside
        // synchronized stops two threads that both saw null from each opening a Cache over the
        // same directory.
        return cache ?: synchronized(this) {
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes in the context's cache directory;
            // the Int product fits before toLong.
            cache ?: Cache(
                context.cacheDir,
                CACHE_SIZE,
            ).also { cache = it }
        }
    }

    /**
     * Companion object holding the cache size constant.
     */
    companion object {
        /**
         * The size of the cache in bytes, used to limit the cache's disk usage.
         */
        private const val CACHE_SIZE: Long = (10 * 1024 * 1024).toLong()
    }
}
