/*
 * Relative GET on the Retrofit base URL that returns the raw server-time Response.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import retrofit2.Response
import retrofit2.http.GET

internal interface ServerTimeService {

    @GET("server/time")
    suspend fun serverTime(): Response<ServerTimeResponse>
}
