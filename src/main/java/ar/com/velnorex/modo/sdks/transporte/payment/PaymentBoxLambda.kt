/*
 * Wraps a PaymentBox call in an object so it can be passed where a composable call is expected.
 * The theme provider is fixed when the object is built.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentBox

/**
 * Runs PaymentBox again with the captured theme provider.
 */
internal class PaymentBoxLambda(private val themeProvider: ThemeProvider) {
    /**
     * Invoke only from composition.
     */
    @Composable
    operator fun invoke() {
        PaymentBox(themeProvider = themeProvider)
    }
}
