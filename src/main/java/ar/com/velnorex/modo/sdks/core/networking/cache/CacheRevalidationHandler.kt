package ar.com.velnorex.modo.sdks.core.networking.cache

import okhttp3.Request

/**
 * Handles asynchronous revalidation of cached responses.
 *
 * This interface abstracts the logic for triggering and managing these background updates.
 */
internal interface CacheRevalidationHandler {
    /**
     * Triggers an asynchronous background revalidation for the given request if an
     * equivalent revalidation is not already in progress.
     *
     * Implementations track ongoing requests by the request URL, which prevents
     * redundant network calls for the same resource.
     *
     * @param request The [okhttp3.Request] instance that needs revalidation.
     */
    fun handleRevalidation(request: Request)
}
