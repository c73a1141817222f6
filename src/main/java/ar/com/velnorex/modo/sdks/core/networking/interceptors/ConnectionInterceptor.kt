package ar.com.velnorex.modo.sdks.core.networking.interceptors

import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManager
import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManagerImpl
import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionState
import ar.com.velnorex.modo.sdks.core.networking.extensions.createErrorResponse
import ar.com.velnorex.modo.sdks.core.networking.model.RequestError

import java.io.IOException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that tracks and updates network connection state.
 *
 * This interceptor wraps OkHttp until request execution, ensuring every network
 * attempt updates the [NetworkConnectionManager] with fresh connectivity information. It provides
 * a way to monitor the online/offline status based on actual network operations.
 *
 * How it works:
 * 1. Allows the request to proceed normally through OkHttp
 * 2. If the request succeeds, updates network state to CONNECTED
 * 3. If an [UnknownHostException] occurs, updates network state to DISCONNECTED
 * 4. If an [IOException] occurs (other than [UnknownHostException]), converts it to a [RequestError.NetworkError]
 *
 * @param networkConnectionManager Manager that handles updating and tracking network connection state
 */
internal class ConnectionInterceptor(private val networkConnectionManager: NetworkConnectionManager) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // UnknownHostException is an IOException, so its handler must stay before the general one.
        try {
            // Any response, including an error status, counts as connected. Only
            // NetworkConnectionManagerImpl receives state updates; other implementations are left
            // unchanged.
            val response = chain.proceed(chain.request())
            (networkConnectionManager as? NetworkConnectionManagerImpl)
                ?.updateConnectionState(NetworkConnectionState.CONNECTED)
            return response
        } catch (e: UnknownHostException) {
            (networkConnectionManager as? NetworkConnectionManagerImpl)
                ?.updateConnectionState(NetworkConnectionState.DISCONNECTED)
            // Both failures become synthetic error responses, so callers never see these
            // exceptions. Exceptions that are not IOExceptions still propagate.
            return chain.createErrorResponse(RequestError.UnableToResolveHost(e.message))
        } catch (e: IOException) {
            // Other I/O failures leave the connection state as it was.
            return chain.createErrorResponse(RequestError.NetworkError(e.message))
        }
    }
}
