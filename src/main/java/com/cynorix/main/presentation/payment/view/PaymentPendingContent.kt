/*
 * Composable content that shows PaymentPendingComponent. It routes the retry and cancel clicks to
 * the given fragment through lambda wrappers that are created on each composition.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import com.cynorix.main.presentation.components.PaymentPendingComponent

class PaymentPendingContent(private val fragment: ChallengeConfirmBottomSheetDialogFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentPendingComponent(
            onRetryClick = RetryActionLambda(fragment),
            onCancelClick = CancelActionLambda(fragment),
        )
    }
}
