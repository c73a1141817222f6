/*
 * Runs a security challenge, reports it to analytics and records its outcome; it also exposes
 * reading and clearing of the challenge type kept per flow. For a Biometric challenge, execute
 * logs a "requested" event and shows the prompt through a new AndroidBiometricUIHandler. On
 * success it stores BIOMETRIC as the flow's type. It then logs a "finished" event with the outcome
 * and hands the result to the register use case. getType, clearChallenge and clearChallenges
 * delegate to the get and set use cases.
 */
package ar.com.velnorex.modo.sdks.challenge.main

import ar.com.velnorex.modo.sdks.challenge.commons.utils.analytics.AnalyticsEvents
import ar.com.velnorex.modo.sdks.challenge.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.GetChallengeTypeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.RegisterChallengeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.SetChallengeTypeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.presentation.AndroidBiometricUIHandler
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeType
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

import app.strings.StringDecoder

internal class ChallengeManagerImpl(
    private val registerChallengeUseCase: RegisterChallengeUseCase,
    private val getChallengeTypeUseCase: GetChallengeTypeUseCase,
    private val setChallengeTypeUseCase: SetChallengeTypeUseCase,
) : ChallengeManager {
    override suspend fun execute(
        id: String,
        challengeType: ChallengeType
    ): ChallengeResult {
        return when (challengeType) {
            is ChallengeType.Biometric -> {
                AnalyticsHelper.sendEvent(
                    AnalyticsEvents.TWO_FA_CHALLENGE_REQUESTED.value,
                    mapOf(
                        "type" to StringDecoder.decode("t4m"),
                        StringDecoder.decode("t4Z") to challengeType.flow
                    )
                )

                // A new handler is built on every call around the activity carried by the
                // challenge, so the manager keeps no activity between calls.
                val biometricUIHandler = AndroidBiometricUIHandler(challengeType.activity)
                val result = biometricUIHandler.showBiometricPrompt(challengeType.flow)
                when (result) {
                    is ChallengeResult.Success -> {
                        // Only a successful prompt records BIOMETRIC as the flow's type; a failure
                        // leaves the stored type unchanged.
                        setChallengeTypeUseCase.setType(challengeType.flow, SecurityChallengeType.BIOMETRIC)
                        AnalyticsHelper.sendEvent(
                            AnalyticsEvents.TWO_FA_CHALLENGE_FINISHED.value,
                            mapOf(
                                "type" to StringDecoder.decode("t4m"),
                                StringDecoder.decode("t4Z") to challengeType.flow,
                                StringDecoder.decode("t4E") to "success"
                            )
                        )
                    }
                    else -> {
                        // The cast relies on Failure being the only other ChallengeResult kind;
                        // its reason is added to the "finished" event.
                        val failure = result as ChallengeResult.Failure
                        AnalyticsHelper.sendEvent(
                            AnalyticsEvents.TWO_FA_CHALLENGE_FINISHED.value,
                            mapOf(
                                "type" to StringDecoder.decode("t4m"),
                                StringDecoder.decode("t4Z") to challengeType.flow,
                                StringDecoder.decode("t4E") to StringDecoder.decode("t4M"),
                                StringDecoder.decode("t4Y") to failure.reason
                            )
                        )
                    }
                }

                // This is the last expression of the branch, so its value is what execute returns
                // for both success and failure.
                registerChallengeUseCase.invoke(id, result)
            }
        }
    }

    /**
     * The return type is nullable, so callers must handle a flow for which the get use case has no
     * type.
     */
    override fun getType(flow: String): SecurityChallengeType? =
        getChallengeTypeUseCase.getType(flow)

    override fun clearChallenge(flow: String) {
        setChallengeTypeUseCase.clearChallenge(flow)
    }

    /**
     * Unlike clearChallenge, this takes no flow and calls clearChallenges on the set use case.
     */
    override fun clearChallenges() {
        setChallengeTypeUseCase.clearChallenges()
    }
}
