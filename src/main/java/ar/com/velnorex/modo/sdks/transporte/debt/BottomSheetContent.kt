/*
 * Lays out the bottom sheet body: a short rounded gray bar centered at the top, then the trip list
 * inside a ResponsiveContainer on the home-section background. The UiState is not inspected here;
 * it is passed through unchanged to TripListContent.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.UiState

@Composable
internal fun BottomSheetContent(
    theme: ThemeProvider,
    state: UiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width comes before padding, so the bar stays 60dp wide while the padding adds space
        // above and below it; clip comes after padding, so the rounding shapes the 5dp line
        // itself.
        HorizontalDivider(
            modifier = Modifier.width(60.dp).padding(top = 10.dp, bottom = 30.dp).clip(RoundedCornerShape(80)),
            thickness = 5.dp,
            color = theme.colors.gray20,
        )

        ResponsiveContainer(
            background = theme.colors.backgroundHomeSection,
        ) {
            TripListContent(
                theme = theme,
                state = state,
            )
        }
    }
}
