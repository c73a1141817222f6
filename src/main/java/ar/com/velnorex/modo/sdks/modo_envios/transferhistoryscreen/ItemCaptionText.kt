/*
 * Renders a caption as gray60 text in titleMedium style, with xxSmall theme spacing above and
 * xSmall below; every visual value comes from the passed ThemeProvider.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Caption item shown in the history list.
 */
@Composable
internal fun LazyItemScope.ItemCaptionText(
    themeProvider: ThemeProvider,
    text: String,
) {
    // As an extension on LazyItemScope, this can only be called inside a lazy list item block,
    // even though the receiver is not used here.
    Text(
        text = text,
        modifier = Modifier.padding(
            top = themeProvider.spacing.xxSmall,
            bottom = themeProvider.spacing.xSmall,
        ),
        color = themeProvider.colors.gray60,
        style = themeProvider.typography.titleMedium,
    )
}
