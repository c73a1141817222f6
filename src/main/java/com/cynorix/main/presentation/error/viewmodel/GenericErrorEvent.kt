/*
 * One-off outcomes the error screen can trigger: opening an external URL, going home, or moving to
 * payment screens that receive the current payment, which may be null.
 */
package com.cynorix.main.presentation.error.viewmodel

import com.cynorix.main.data.model.payments.Payment

sealed class GenericErrorEvent {
  data class ExternalNavigation(
    val url: String,
  ) : GenericErrorEvent()

  data object NavigateToHome : GenericErrorEvent()

  data class NavigateToPaymentMethods(
    val payment: Payment?,
  ) : GenericErrorEvent()

  data class NavigateToQrScan(
    val payment: Payment?,
  ) : GenericErrorEvent()

  /**
   * Unlike the two cases above, this one needs a non-null payment and a QR value.
   */
  data class NavigateToPrismaV1(
    val payment: Payment,
    val qrValue: String,
  ) : GenericErrorEvent()
}
