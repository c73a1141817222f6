/*
 * Callable composable that renders PaymentMethodDetail from captured values: description is passed
 * as the component's text, themeProvider as its provider, and title and variants unchanged. The
 * arguments are fixed at construction, so new content needs a new instance.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethoddetail

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail.PaymentMethodDetail
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class PaymentMethodDetailContentLambda(
    private val title: String,
    private val description: String,
    private val variants: ModeVariants,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val changedDefault: Int
) {
    @Composable
    operator fun invoke() {
        PaymentMethodDetail(
            title = title, text = description, variants = variants,
            provider = themeProvider
        )
    }
}
