/*
 * Composable content object that renders PaymentMethod for one fixed PaymentDetailData, so
 * different data needs a new instance.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentMethod

internal class PaymentMethodContent(
    private val data: PaymentDetailData
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PaymentMethod(data)
  }
}
