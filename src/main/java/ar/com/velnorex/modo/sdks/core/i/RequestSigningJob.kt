package ar.com.velnorex.modo.sdks.core.i

import ar.com.velnorex.modo.sdks.core.networking.interceptors.SecureInterceptor

/**
 * payload and headers are passed unchanged to the signing manager. This class adds nothing to
 * either.
 */
internal class RequestSigningJob(
    private val interceptor: SecureInterceptor,
    private val payload: String,
    private val headers: Map<String, Any>
) {
    /**
     * Generates a JWS for [payload] and [headers] through the interceptor's signing manager.
     */
    suspend fun run(): String? {
        return interceptor.signingManager.generateJWS(payload, headers)
    }
}
