/*
 * Wraps FeedDetailsContainer in a parameterless composable lambda, so the container and the body
 * lambda it hosts can be passed around as one value.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetails.FeedDetailsContainer

fun FeedDetailsContainerContent(
    themeProvider: ThemeProvider,
    content: @Composable ColumnScope.(thickness: Dp) -> Unit,
): @Composable () -> Unit = {
    FeedDetailsContainer(themeProvider = themeProvider, content = content)
}
