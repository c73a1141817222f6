/*
 * Domain contract for registering a biometric challenge result and getting back the raw response
 * with a string body.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.repository

import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import retrofit2.Response

internal interface ChallengeRepository {
    suspend fun registerBiometricChallenge(data: RegisterChallengeRequest): Response<String>
}
