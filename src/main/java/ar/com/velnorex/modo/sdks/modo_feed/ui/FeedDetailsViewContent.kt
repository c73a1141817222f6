/*
 * Wraps FeedDetailsView in a parameterless composable lambda that captures the screen params,
 * event callback, navigation controller and theme.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetails.FeedDetailsView

/**
 * Nothing is drawn when this is called; the view renders only when the returned lambda is invoked.
 */
fun FeedDetailsViewContent(
    params: Map<String, Any?>,
    onEvent: (event: Any?) -> Unit,
    navController: NavHostController,
    themeProvider: ThemeProvider,
): @Composable () -> Unit = {
    FeedDetailsView(
        params = params,
        onEvent = onEvent,
        navController = navController,
        themeProvider = themeProvider,
    )
}
