/*
 * Sends a challenge result through RegisterChallengeService and returns the response only when the
 * call succeeded. Any status that is not successful is turned into a thrown Exception whose
 * message ends with the error body text.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.datasource.remote

import ar.com.velnorex.modo.sdks.challenge.features.data.datasource.ChallengeDataSource
import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import ar.com.velnorex.modo.sdks.challenge.features.data.service.RegisterChallengeService
import app.strings.StringDecoder
import retrofit2.Response

internal class ChallengeDataSourceImpl(
    private val apiService: RegisterChallengeService
) : ChallengeDataSource {
    override suspend fun fetchRegisterBiometricChallenge(
        data: RegisterChallengeRequest
    ): Response<String> {
        // Copies id and result into a new request rather than passing the caller's object on.
        val request = RegisterChallengeRequest(data.id, data.result)

        val response = apiService.registerChallenge(request)

        if (response.isSuccessful) {
            return response
        } else {
            // The message joins a decoded prefix with the error body; a missing body adds the text
            // null through string templating.
            throw Exception("${StringDecoder.decode("tOT")}${response.errorBody()?.string()}")
        }
    }
}
