/*
 * Retrofit POST that sends a RefreshTokenRequest to a caller-supplied URL and returns the raw
 * Response, so callers check the status before using the new token pair.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface RefreshTokenService {

    @Secure
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Body body: RefreshTokenRequest
    ): Response<RefreshTokenResponse>
}
