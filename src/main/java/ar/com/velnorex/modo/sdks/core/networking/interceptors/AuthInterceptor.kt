/*
 * Attaches the session's access token to outgoing OkHttp requests as an authorization header, and
 * refreshes it first when the session manager reports it expired. The refresh request itself
 * passes through unchanged, as does any request made while no token is stored. RemoveBearerPrefix
 * selects a different prefix string, and SkipTokenRefresh sends the current token even when it has
 * expired.
 */
package ar.com.velnorex.modo.sdks.core.networking.interceptors

import ar.com.velnorex.modo.sdks.core.networking.extensions.getCustomAnnotation
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.RemoveBearerPrefix
import ar.com.velnorex.modo.sdks.core.networking.session.SkipTokenRefresh

import app.strings.StringDecoder

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A custom interceptor that manages authentication tokens for outgoing HTTP requests.
 * This interceptor handles the addition of the access token header and automatic
 * token refresh when needed.
 *
 * @property internalSessionManager The internal session manager that provides access to the current
 * access token and handles token refresh operations
 */
class AuthInterceptor(@JvmField val internalSessionManager: InternalSessionManager) : Interceptor {
    /**
     * This lock is shared by every call through this instance, so concurrent requests that find an
     * expired token run refreshSession one after another.
     */
    @JvmField
    val refreshMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Passing the refresh call straight through stops it from starting another refresh.
        if (internalSessionManager.isRefreshSessionRequest(chain.request())) {
            return chain.proceed(chain.request())
        }

        val accessToken = internalSessionManager.accessToken

        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }

        val bearerPrefix =
            if (chain.request().getCustomAnnotation(RemoveBearerPrefix::class.java) == null) {
                StringDecoder.decode("GGMu")
            } else {
                StringDecoder.decode("GGMZ")
            }

        val needsTokenRefresh =
            chain.request().getCustomAnnotation(SkipTokenRefresh::class.java) == null

        val authorizationHeader = StringDecoder.decode("GGMm")

        // runBlocking holds the calling OkHttp thread until the lock is acquired and
        // refreshSession returns.
        if (internalSessionManager.isAccessTokenExpired() && needsTokenRefresh) {
            // Only one refresh runs at a time
            val refreshResult = runBlocking {
                refreshMutex.withLock { internalSessionManager.refreshSession() }
            }

            // After a successful refresh the token is read from the manager again. If that token
            // is null, or the refresh failed, onSessionExpired is called and execution falls
            // through to the final block, which sends the token read at the start.
            if (refreshResult) {
                val newToken = internalSessionManager.accessToken
                if (newToken != null) {
                    val newRequest =
                        chain.request()
                            .newBuilder()
                            .addHeader(authorizationHeader, bearerPrefix + newToken)
                            .build()
                    return chain.proceed(newRequest)
                }
                internalSessionManager.onSessionExpired()
            } else {
                internalSessionManager.onSessionExpired()
            }
        }

        val newRequest =
            chain.request()
                .newBuilder()
                .addHeader(authorizationHeader, bearerPrefix + accessToken)
                .build()
        return chain.proceed(newRequest)
    }

    companion object {
        @JvmField
        val BEARER_PREFIX = StringDecoder.decode("GGMt")
    }
}
