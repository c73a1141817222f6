/*
 * Shows the feed's empty-list screen: a SimpleLayout titled with the feed_error string, whose
 * content is MainImageContent given the EnvironmentManager resolved from Koin.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.composables.MainImageContent

import org.koin.androidx.compose.get

@Composable
fun FeedEmptyListComponent() {
    // Koin's get() throws if no EnvironmentManager is registered in the active Koin context.
    val environmentManager: EnvironmentManager = get()
    SimpleLayout(
        title = stringResource(R.string.feed_error),
        content = {
            MainImageContent(environmentManager)
        },
    )
}
