/*
 * Stores a debt payment model, a theme provider and two callbacks. When invoked as composable
 * content, it passes them straight to PaymentSuccessScreen in the order model, provider, primary,
 * secondary.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentSuccessScreen

internal class PaymentSuccessWrapper(
    private val model: DebtPaymentModel,
    private val provider: ThemeProvider,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PaymentSuccessScreen(model, provider, onPrimary, onSecondary)
  }
}
