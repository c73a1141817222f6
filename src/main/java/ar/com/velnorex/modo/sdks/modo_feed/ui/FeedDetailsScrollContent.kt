package ar.com.velnorex.modo.sdks.modo_feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Builds the outer container body: a column sized to the available height, padded by the
 * grid spacing for the current width, which hosts [content].
 */
fun FeedDetailsScrollContent(
    themeProvider: ThemeProvider,
    content: @Composable ColumnScope.(gridSpacing: Dp) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val gridSpacing: Dp = getGridSpacing(maxWidth, themeProvider)
    Column(
        modifier = Modifier
            .background(themeProvider.colors.backgroundLight)
            .padding(horizontal = gridSpacing)
            .height(maxHeight)
            // Scrolling is disabled on this outer column.
            .verticalScroll(rememberScrollState(), enabled = false),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // content gets the same gridSpacing used as horizontal padding here, so it can match the
        // outer inset. Height is fixed to maxHeight and scrolling is off here, so any scrolling
        // must happen inside content, as a weighted child does.
        content(gridSpacing)
    }
}
