/*
 * Declares the session contract used by networking: storing access and refresh tokens with an
 * optional login type, reporting expiry, refreshing, clearing, and telling whether an OkHttp
 * Request is itself a refresh call.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import okhttp3.Request
import java.io.IOException

interface InternalSessionManager {
    val accessToken: String?
    fun isAccessTokenExpired(): Boolean
    fun isRefreshTokenExpired(): Boolean
    val loginType: SecurePaymentLoginType?

    suspend fun fetchServerTimestampDelta()
    fun set(accessToken: String, refreshToken: String, loginType: SecurePaymentLoginType? = null)
    fun clear()

    /**
     * @return whether refreshing was a success or not
     */
    suspend fun refreshSession(): Boolean
    fun onSessionExpired()

    @Throws(IOException::class)
    fun isRefreshSessionRequest(request: Request): Boolean
}
