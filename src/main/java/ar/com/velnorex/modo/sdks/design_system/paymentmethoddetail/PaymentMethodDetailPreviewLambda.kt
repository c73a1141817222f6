/*
 * Callable composable that only renders PaymentMethodDetailPreview; the constructor value is not
 * passed on to it.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethoddetail

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail.PaymentMethodDetailPreview

internal class PaymentMethodDetailPreviewLambda(
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        PaymentMethodDetailPreview()
    }
}
