/*
 * Shows a biometric prompt on a weakly held activity and turns its callback outcome into one
 * suspended ChallengeResult. showBiometricPrompt first checks that the activity still exists, then
 * gets BiometricHelper from Koin and checks that an authenticator is available. It then sends a
 * "shown" analytics event and starts authentication. The success and error callbacks resume the
 * suspended coroutine, and handleError maps error codes to failure reasons.
 */
package ar.com.velnorex.modo.sdks.challenge.features.presentation

import androidx.fragment.app.FragmentActivity

import ar.com.velnorex.modo.sdks.challenge.commons.utils.analytics.AnalyticsEvents
import ar.com.velnorex.modo.sdks.challenge.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeFailureReason
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper

import app.strings.StringDecoder

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import java.lang.ref.WeakReference

import kotlin.coroutines.resume

class AndroidBiometricUIHandler(activity: FragmentActivity) : BiometricUIHandler, KoinComponent {
    /**
     * The activity is held weakly so a pending prompt does not keep it alive; once it is
     * collected, showBiometricPrompt returns MISSING_ACTIVITY without suspending.
     */
    private val activityRef = WeakReference(activity)

    override suspend fun showBiometricPrompt(
        flow: String
    ): ChallengeResult {
        val activity = activityRef.get()
            ?: return ChallengeResult.Failure(ChallengeFailureReason.MISSING_ACTIVITY)
        return suspendCancellableCoroutine<ChallengeResult> { impl ->
            val biometricHelper: BiometricHelper = get()
            // With no authenticator, the coroutine resumes at once with UNSUPPORTED_CHALLENGE, and
            // neither the analytics event nor the prompt happens.
            if (!biometricHelper.isBiometricAuthenticatorAvailable()) {
                impl.resume(ChallengeResult.Failure(ChallengeFailureReason.UNSUPPORTED_CHALLENGE))
                return@suspendCancellableCoroutine
            }

            AnalyticsHelper.sendEvent(
                AnalyticsEvents.TWO_FA_CHALLENGE_SHOWED.value,
                mapOf(
                    "type" to StringDecoder.decode("t2G"),
                    StringDecoder.decode("t2T") to flow
                )
            )
            // Only the success and error callbacks resume the coroutine; the last callback is
            // empty, so it leaves the caller suspended.
            biometricHelper.authenticate(
                activity,
                StringDecoder.decode("t2m"),
                StringDecoder.decode("t2j"),
                StringDecoder.decode("t2u"),
                StringDecoder.decode("t2Z"),
                { impl.resume(ChallengeResult.Success) },
                { errorCode -> handleError(errorCode, impl) },
                { },
            )
        }
    }

    fun handleError(
        errorCode: Int,
        continuation: CancellableContinuation<ChallengeResult>
    ) {
        // Returns without resuming once the continuation is no longer active, for example after
        // the caller has been cancelled.
        if (!continuation.isActive) return
        // For example, errorCode 9 gives BIOMETRY_LOCKOUT, while any other code, such as 5, gives
        // BIOMETRIC_AUTH_FAILED.
        val failureResult = when (errorCode) {
            // Biometric lockout (7) and permanent lockout (9)
            7,
            9 -> ChallengeResult.Failure(ChallengeFailureReason.BIOMETRY_LOCKOUT)
            else -> ChallengeResult.Failure(ChallengeFailureReason.BIOMETRIC_AUTH_FAILED)
        }
        continuation.resume(failureResult)
    }
}
