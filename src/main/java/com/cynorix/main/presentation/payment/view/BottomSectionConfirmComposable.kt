/*
 * Holds a modifier, an enabled flag and a payment method model from construction, so that calling
 * the instance as a composable renders BottomSectionConfirm with them.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodInfoUiModel

/**
 * Composable wrapper for BottomSectionConfirm
 */
class BottomSectionConfirmComposable(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val model: PaymentMethodInfoUiModel
) {

    @Composable
    operator fun invoke() {
        BottomSectionConfirm(
            modifier,
            enabled,
            model
        )
    }
}
