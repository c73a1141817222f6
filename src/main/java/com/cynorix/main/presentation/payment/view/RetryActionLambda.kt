/*
 * Adapts the fragment's retryAction into a no-argument callback.
 */
package com.cynorix.main.presentation.payment.view

private class RetryActionLambda(
        private val fragment: ChallengeConfirmBottomSheetDialogFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.retryAction()
        }
    }
