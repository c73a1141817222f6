/*
 * Function object that resumes the suspended challenge with ChallengeResult.Success when invoked.
 */
package ar.com.velnorex.modo.sdks.challenge.biometric

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ResumeOnSuccessAction(
    private val continuation: CancellableContinuation<ChallengeResult>
) : () -> Unit {

    override fun invoke() {
        // An inactive continuation was already resumed or cancelled, and resuming it again would
        // throw, so the resume is skipped.
        if (continuation.isActive) {
            continuation.resume(ChallengeResult.Success)
        }
    }
}
