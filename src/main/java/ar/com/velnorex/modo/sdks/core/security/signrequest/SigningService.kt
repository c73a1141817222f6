/*
 * Retrofit service fetching the named request-signing template as a raw string, annotated to skip
 * token refresh.
 */
package ar.com.velnorex.modo.sdks.core.security.signrequest

import ar.com.velnorex.modo.sdks.core.networking.session.SkipTokenRefresh
import retrofit2.Response
import retrofit2.http.GET

internal interface SigningService {

    @SkipTokenRefresh
    @GET("ecosystem-devices/templates?name=SDKReqSig")
    suspend fun getTemplate(): Response<String>
}
