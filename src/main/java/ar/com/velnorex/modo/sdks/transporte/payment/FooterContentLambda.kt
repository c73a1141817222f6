/*
 * Holds a title, payment details and a theme provider, and renders FooterContent with them on each
 * invocation inside composition.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.FooterContent

class FooterContentLambda(
    private val title: String,
    private val paymentDetail: PaymentDetailData,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // Each value goes straight through without any change or defaulting.
        FooterContent(
            title = title,
            paymentDetail = paymentDetail,
            themeProvider = themeProvider
        )
    }
}
