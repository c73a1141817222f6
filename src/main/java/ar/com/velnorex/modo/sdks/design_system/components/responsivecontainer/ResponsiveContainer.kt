/*
 * Draws caller content inside a full-width container with a theme-aware background colour,
 * optional padding and optional centring, plus a preview that stacks two such containers. The
 * outer layer paints the background and the inner box applies padding and alignment, so the colour
 * also fills the padded margin.
 */
package ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * If no provider is passed, it is resolved from Koin through get(). It supplies only the fallback
 * white background.
 */
@Composable
fun ResponsiveContainer(
    provider: ThemeProvider = get(),
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    centered: Boolean = false,
    background: Color? = null,
    content: @Composable () -> Unit
) {
    // Definir el color de fondo, utilizando el proporcionado o el por defecto del provider
    val backgroundColor = background ?: provider.colors.white

    // The background is applied to this outer layer, before any padding. As a result, the padded
    // area around the content is coloured as well.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // When centered is true, the content sits in the middle of the padded area; otherwise it
        // sits at top-start. For example, 50.dp horizontal padding narrows the content area by
        // 100.dp in total.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            contentAlignment = if (centered) Alignment.Center else Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Each ThemeProvider supplied by ThemeProviderPreviewParameter renders both containers.
 */
@Composable
fun ResponsiveContainerPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Primer ResponsiveContainer con valores por defecto
        ResponsiveContainer(
            provider = themeProvider,
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            centered = false,
            background = null // Fondo por defecto
        ) {
            BasicText(text = "Content")
        }

        // Segundo ResponsiveContainer con padding diferente y fondo personalizado
        ResponsiveContainer(
            provider = themeProvider,
            horizontalPadding = 50.dp,
            verticalPadding = 9.dp,
            centered = true, // Centrar el contenido
            background = themeProvider.colors.greenDefault // Color personalizado
        ) {
            // The padding here insets the text by 100.dp horizontally and 18.dp vertically in
            // total, with the green showing in that margin.
            BasicText(text = "Content")
        }
    }
}
