/*
 * Calls BottomSectionConfirm again with the modifier, enabled state and payment info it captured,
 * so the composable can be re-run with the same inputs.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodInfoUiModel

internal class BottomSectionConfirmLambda(private val modifier: Modifier, private val enabled: Boolean, private val paymentMethodInfo: PaymentMethodInfoUiModel, private val changedFlags: Int, private val changedFlags2: Int) : (
    Composer,
    Int
) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags get their lowest bit set, and
        // changedFlags2 passes through unchanged.
        BottomSectionConfirm(
            modifier,
            enabled,
            paymentMethodInfo,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            changedFlags2
        )
    }
}
