/*
 * Adapts the fragment's cancelAction into a no-argument callback for code expecting () -> Unit.
 */
package com.cynorix.main.presentation.payment.view

private class CancelActionLambda(
        private val fragment: ChallengeConfirmBottomSheetDialogFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.cancelAction()
        }
    }
