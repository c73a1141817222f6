/*
 * Renders one horizontal row with a bank's logo inside a bordered circle, followed by the bank's
 * name. The logo comes from the bank's image URL when it is neither null nor empty. Otherwise
 * FallbackContent draws a generic bank icon on a light circle, and it also fills the image's
 * placeholder slot. Sizes, colors and text styles all come from a ThemeProvider, which BankNameRow
 * takes from Koin's root scope unless a caller passes one.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * Callers usually pass only bank, by name, because themeProvider has a default.
 */
@Composable
internal fun BankNameRow(
    // Resolved from the global Koin root scope and remembered across recompositions.
    themeProvider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    },
    bank: Bank,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Sets a circular frame at the xxSmall icon size with a 1dp gray03 border; the image or
        // fallback is centered inside at that same size.
        Box(
            modifier = Modifier
                .size(themeProvider.iconDimension.xxSmall)
                .border(
                    width = 1.dp,
                    color = themeProvider.colors.gray03,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // takeIf turns an empty URL into null, so an imageUrl of "" takes the same fallback
            // branch as a missing one.
            bank.imageUrl?.takeIf { it.isNotEmpty() }?.let {
                // The content description joins the string from StringDecoder.decode with the
                // bank's name. The placeholder reuses FallbackContent, so the placeholder looks
                // the same as the no-URL case.
                MainImage(
                    url = it,
                    modifier = Modifier.size(themeProvider.iconDimension.xxSmall),
                    contentDescription = "${StringDecoder.decode("GmDT")}${bank.name}",
                    placeholder = {
                        FallbackContent(themeProvider = themeProvider)
                    },
                )
            } ?: run {
                FallbackContent(themeProvider)
            }
        }
        Spacer(
            Modifier
                .width(themeProvider.spacing.xxxSmall)
                .defaultMinSize(minWidth = themeProvider.spacing.large),
        )
        // Long bank names stay on a single line and end in an ellipsis instead of wrapping.
        Text(
            text = bank.name,
            color = themeProvider.colors.textLight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = themeProvider.typography.overLineLRegular,
        )
    }
}

/**
 * Fills the same xxSmall size as the logo and is clipped to a circle, so its light background sits
 * inside the bordered frame. The icon is tinted with the theme's default color and uses a
 * localized accessibility label.
 */
@Composable
internal fun FallbackContent(themeProvider: ThemeProvider) {
    Box(
        modifier = Modifier
            .size(themeProvider.iconDimension.xxSmall)
            .clip(shape = CircleShape)
            .background(color = themeProvider.colors.light),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            iconResId = R.drawable.icon_simple_bank,
            contentDescription = stringResource(R.string.a11y_bank_logo),
            width = themeProvider.iconDimension.xxSmall,
            height = themeProvider.iconDimension.xxSmall,
            tint = themeProvider.colors.default,
        )
    }
}
