/*
 * Lays out a payment-success screen in one column: a success icon, transfer info for the total
 * debt, a large gap, the payment method card, then the two buttons pushed to the bottom. It reads
 * only totalDebt and paymentDetailData from the model, and spacing from the theme provider.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.Buttons
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentMethod
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.SuccessIcon
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.TransferInfo

internal class PaymentSuccessContent(
    private val provider: ThemeProvider,
    private val model: DebtPaymentModel,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Status-bar insets are added as padding so the icon starts below the system bar.
    Column(
        modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      SuccessIcon(provider)
      TransferInfo(provider, model.totalDebt)
      Spacer(Modifier.height(provider.spacing.large))
      PaymentMethod(model.paymentDetailData)
      // The weighted spacer takes all height left over in the fillMaxSize column, which pins
      // Buttons to the bottom edge. With no spare height it shrinks to zero.
      Spacer(Modifier.weight(1f))
      Buttons(provider, onPrimary, onSecondary)
    }
  }
}
