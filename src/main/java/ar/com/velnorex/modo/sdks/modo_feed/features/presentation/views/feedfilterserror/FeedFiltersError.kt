/*
 * Shows a full-screen error layout when loading filters fails, with a title, a subtitle, an icon
 * and one primary button, and logs an analytics event when it first appears. The button's callback
 * gets the hosting activity.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilterserror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity
import ar.com.velnorex.modo.sdks.modo_feed.filtererror.DismissFeedErrorCallback
import ar.com.velnorex.modo.sdks.modo_feed.filtererror.FeedErrorIconComposable
import ar.com.velnorex.modo.sdks.modo_feed.filtererror.FilterErrorAnalyticsEffect
import org.koin.androidx.compose.get

@Composable
fun FeedFiltersError(themeProvider: ThemeProvider = get()) {
    // The cast requires the composable to be hosted by FeedMODOActivity; any other context throws
    // ClassCastException during composition.
    val context = LocalContext.current as FeedMODOActivity
    // Keyed on Unit, so the analytics effect runs once each time the screen enters composition and
    // not on recomposition.
    LaunchedEffect(Unit) {
        FilterErrorAnalyticsEffect()
    }
    SimpleLayout(
        title = stringResource(R.string.filters_error_title),
        subtitle = stringResource(R.string.filters_error_subtitle),
        primaryLabel = stringResource(R.string.go_to_home),
        onPrimaryClick = DismissFeedErrorCallback(context),
        content = FeedErrorIconComposable(themeProvider)
    )
}
