/*
 * Retrofit definition of a POST to challenge/result, relative to the base URL, sending the request
 * as the body.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.service

import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RegisterChallengeService {
    @POST("challenge/result")
    suspend fun registerChallenge(@Body request: RegisterChallengeRequest): Response<String>
}
