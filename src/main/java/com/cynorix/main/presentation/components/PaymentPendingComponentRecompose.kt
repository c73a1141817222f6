/*
 * Keeps the confirm and cancel callbacks, so a later invocation renders the pending payment
 * component wired to the same handlers.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable

/**
 * Calls [PaymentPendingComponent] again with the captured callbacks.
 */
class PaymentPendingComponentRecompose(
  private val onConfirm: () -> Unit,
  private val onCancel: () -> Unit,
) {
  @Composable
  operator fun invoke(): Unit = PaymentPendingComponent(this.onConfirm, this.onCancel)
}
