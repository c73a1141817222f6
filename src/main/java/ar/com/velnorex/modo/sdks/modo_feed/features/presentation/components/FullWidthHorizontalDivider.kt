package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.composables.PaddedWidthMeasure

import org.koin.androidx.compose.get

/**
 * Displays a horizontal divider with configurable spacing.
 *
 * @param spacing The spacing used when measuring the divider's width.
 * @param provider The theme provider used for styling the divider.
 */
@Composable
fun FullWidthHorizontalDivider(
    spacing: Dp = 0.dp,
    provider: ThemeProvider = get()
) {
    // The measure policy is remembered per spacing value, so recompositions with the same spacing
    // reuse it and only a new spacing builds another. A thickness of 0.5dp gives a hairline.
    HorizontalDivider(
        modifier = Modifier
            .layout(remember(spacing) { PaddedWidthMeasure(spacing) }),
        thickness = 0.5.dp,
        color = provider.colors.gray20
    )
}
