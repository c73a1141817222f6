/*
 * Binds a PaymentMethodInfo model, a modifier and a theme into a composable lambda that draws
 * PaymentMethodInfoComponent with them unchanged; being a class, it keeps the three values as
 * private fields that are read at each invocation.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PaymentMethodInfo
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.PaymentMethodInfoComponent

internal class PaymentMethodInfoContent(
    private val paymentMethod: PaymentMethodInfo,
    private val modifier: Modifier,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentMethodInfoComponent(
            paymentMethod = paymentMethod,
            modifier = modifier,
            theme = theme
        )
    }
}
