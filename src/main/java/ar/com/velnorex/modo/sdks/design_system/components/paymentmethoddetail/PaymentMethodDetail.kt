package ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * Payment Method Detail Component.
 *
 * <p>
 * This composable function is used to present the payment method detail information. It is used to
 * display the payment method detail within the details of the method.
 * </p>
 *
 * @param title String, title of [MainImage] component
 * @param text String, title of this component
 * @param variants ModeVariants, light or dark mode
 * @param provider ThemeProvider, theme instance
 */
@Composable
fun PaymentMethodDetail(
    title: String,
    text: String,
    variants: ModeVariants = ModeVariants.LIGHT,
    // Resolved from Koin's root scope when not given
    provider: ThemeProvider = run {
        // GlobalContext.get() fails if Koin has not been started, so the default needs Koin
        // running before the first composition, previews included.
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // Constant keys mean the ThemeProvider lookup runs once per call site and is kept across
        // recompositions.
        remember(null, null) { scope.get<ThemeProvider>() }
    },
) {
    // Only LIGHT picks the light text colour; every other variant falls to the dark one.
    val textColor: Color = if (variants == ModeVariants.LIGHT) {
        provider.colors.textLight
    } else {
        provider.colors.textDark
    }

    val placeholderColor: Color = if (variants == ModeVariants.LIGHT) {
        provider.colors.gray40
    } else {
        provider.colors.opacityWhite70
    }
    // The row height is fixed to the medium icon size, and children are centred in it vertically.
    Row(
        modifier = Modifier.height(provider.iconDimension.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(end = provider.spacing.xxxSmall)
        ) {
            // The image is drawn at 26dp and clipped to a circle. Its accessibility label is built
            // from text, not from title.
            MainImage(
                modifier = Modifier.size(26.dp).clip(CircleShape),
                placeholder = {
                    Box(modifier = Modifier.size(provider.iconDimension.medium))
                },
                url = title,
                backgroundColor = placeholderColor,
                contentDescription =
                stringResource(R.string.a11y_payment_method_detail_text, text),
            )
        }

        // The Box already pads its end by xxxSmall, so the gap before the text is twice xxxSmall.
        Spacer(modifier = Modifier.width(provider.spacing.xxxSmall))
        Text(text = text, color = textColor, style = provider.typography.callOutMedium)
    }
}

@Suppress("All")
@Composable
@Preview
fun PaymentMethodDetailPreview() {
    // Relies on the default provider, so Koin must hold a ThemeProvider when the preview renders.
    PaymentMethodDetail(
        StringDecoder.decode("GTtu"),
        StringDecoder.decode("GTtZ")
    )
}
