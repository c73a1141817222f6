/*
 * Builds fixed sample data and renders PaymentSuccessScreen with it. It makes a PaymentDetailData
 * from four decoded strings, then a DebtPaymentModel from one more decoded string, an empty trip
 * list and that detail. NoOpAction and EmptyAction are passed as the primary and secondary
 * callbacks.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentSuccessScreen

internal class PaymentSuccessPreview(
    private val provider: ThemeProvider,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val paymentDetailData = PaymentDetailData(
        title = StringDecoder.decode("GjnE"),
        subtitle = StringDecoder.decode("GjnD"), amount = StringDecoder.decode("GjnM"), date = StringDecoder.decode("GjnY")
    )
    val trip = emptyList<String>()
    val model = DebtPaymentModel(StringDecoder.decode("Gjnz"), trip, paymentDetailData)
    PaymentSuccessScreen(model, provider, NoOpAction, EmptyAction)
  }
}
