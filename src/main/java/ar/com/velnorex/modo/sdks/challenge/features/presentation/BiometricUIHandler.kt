/*
 * Abstracts showing a biometric prompt for a flow and suspending until its ChallengeResult is
 * known.
 */
package ar.com.velnorex.modo.sdks.challenge.features.presentation

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult

interface BiometricUIHandler {
    suspend fun showBiometricPrompt(flow: String): ChallengeResult
}
