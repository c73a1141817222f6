/*
 * Packs PaymentMethodInfoPreview into a parameterless composable object that holds no state and
 * passes no arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.x0

import androidx.compose.runtime.Composable

class PaymentMethodInfoPreviewLambda() : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfoPreview()
    }
}
