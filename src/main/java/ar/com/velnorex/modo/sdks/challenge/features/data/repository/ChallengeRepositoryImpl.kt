/*
 * Forwards each registration straight to the data source without changing it. With
 * ChallengeDataSourceImpl behind it, a response that is not successful reaches callers as a thrown
 * Exception rather than as a returned Response.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.repository

import ar.com.velnorex.modo.sdks.challenge.features.data.datasource.ChallengeDataSource
import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeRepository
import retrofit2.Response

internal class ChallengeRepositoryImpl(
    private val challengeDataSource: ChallengeDataSource
) : ChallengeRepository {
    override suspend fun registerBiometricChallenge(data: RegisterChallengeRequest): Response<String> {
        return challengeDataSource.fetchRegisterBiometricChallenge(data)
    }
}
