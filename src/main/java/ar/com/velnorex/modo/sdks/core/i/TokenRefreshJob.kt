package ar.com.velnorex.modo.sdks.core.i

import ar.com.velnorex.modo.sdks.core.networking.interceptors.AuthInterceptor

import kotlinx.coroutines.sync.withLock

class TokenRefreshJob(private val interceptor: AuthInterceptor) {

    /**
     * Refreshes the session under the interceptor's refresh mutex if the access token has expired.
     */
    suspend fun run(): Boolean = interceptor.refreshMutex.withLock {
        // Only refresh when the access token is still expired once the lock is held
        if (!interceptor.internalSessionManager.isAccessTokenExpired()) {
            // The token may have been refreshed by an earlier holder of the lock, so success is
            // reported without a second refresh.
            return@withLock true
        }
        return@withLock interceptor.internalSessionManager.refreshSession()
    }
}
