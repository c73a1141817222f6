/*
 * Renders a horizontally centered column with a title line, a PaymentMethodDetail row and an
 * optional caption below it. Every color is picked by checking whether variants is LIGHT, and any
 * other value takes the dark palette entry. The same variants and provider are handed down to
 * PaymentMethodDetail, so the nested row follows this column's mode and theme.
 */
package ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail.PaymentMethodDetail
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

@Composable
fun PaymentMethodInfo(
    title: String,
    subtitle: String,
    detail: String? = null,
    footnote: String,
    variants: ModeVariants = ModeVariants.LIGHT,
    // Resolved from Koin's root scope when not given
    provider: ThemeProvider = run {
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // With constant null keys, remember keeps the first resolved ThemeProvider for later
        // recompositions instead of looking it up again.
        remember(null, null) { scope.get<ThemeProvider>() }
    },
) {
    val textColor: Color = if (variants == ModeVariants.LIGHT) {
        provider.colors.dark
    } else {
        provider.colors.opacityWhite80
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = textColor, style = provider.typography.callOutRegular)
        // Positional order matters here: footnote becomes the detail's image url and subtitle
        // becomes its visible label.
        PaymentMethodDetail(footnote, subtitle, variants, provider)
        // When detail is null no caption is emitted, so the column holds only two children.
        if (detail != null) {
            Text(
                text = detail,
                color = if (variants == ModeVariants.LIGHT) {
                    provider.colors.textGray
                } else {
                    provider.colors.textDark
                },
                style = provider.typography.captionRegular
            )
        }
    }
}

@Suppress("All")
@Composable
@Preview
fun PaymentMethodInfoPreview() {
    PaymentMethodInfo(
        StringDecoder.decode("GTGZ"),
        StringDecoder.decode("GTGm"),
        footnote = StringDecoder.decode("GTGj")
    )
}
