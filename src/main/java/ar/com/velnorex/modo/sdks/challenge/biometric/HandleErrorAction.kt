/*
 * Wraps a biometric error callback as a function object that hands the error code and the pending
 * continuation to the UI handler, which decides how the suspended challenge resumes.
 */
package ar.com.velnorex.modo.sdks.challenge.biometric

import ar.com.velnorex.modo.sdks.challenge.features.presentation.AndroidBiometricUIHandler
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import kotlinx.coroutines.CancellableContinuation

private class HandleErrorAction(
    private val handler: AndroidBiometricUIHandler,
    private val continuation: CancellableContinuation<ChallengeResult>
) : (errorCode: Int, errString: String) -> Unit {

    override fun invoke(errorCode: Int, errString: String) {
        handler.handleError(errorCode, continuation)
    }
}
