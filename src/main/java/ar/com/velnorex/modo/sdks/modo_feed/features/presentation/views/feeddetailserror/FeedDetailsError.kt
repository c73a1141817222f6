/*
 * Shows the error screen for feed details through the design system's SimpleLayout. It has a
 * title, a subtitle and a go-back button whose action either closes the hosting activity or pops
 * the navigation stack.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetailserror

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity
import org.koin.androidx.compose.get

@Composable
fun FeedDetailsError(
    forceDismiss: Boolean = false,
    navController: NavHostController,
    themeProvider: ThemeProvider = get()
) {
    val context = LocalContext.current
    // The screen must be hosted by FeedMODOActivity; with any other context this cast throws
    // ClassCastException.
    val activity = context as FeedMODOActivity

    // With forceDismiss true the back action finishes the whole activity; otherwise it pops only
    // the current destination from navController.
    SimpleLayout(
        title = stringResource(id = R.string.details_error_title),
        primaryLabel = stringResource(R.string.go_back),
        subtitle = stringResource(R.string.details_error_subtitle),
        onBack = {
            if (forceDismiss) activity.finish() else navController.popBackStack()
        },
        content = {
            Spacer(Modifier.height(themeProvider.spacing.medium))
        }
    )
}
