/*
 * Declares how a challenge result is sent as a request and comes back as an HTTP response with a
 * string body.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.datasource

import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import retrofit2.Response

internal interface ChallengeDataSource {
    suspend fun fetchRegisterBiometricChallenge(data: RegisterChallengeRequest): Response<String>
}
