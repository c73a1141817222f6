/*
 * Renders the feed screen body by switching on a UiState of the feed config. While loading it
 * shows a centred spinner, on success it shows the header content, and on error it shows a
 * fallback screen content. Each branch also reports a navbar to the caller through onAction: null
 * while loading, the loaded navbar on success, and a locally built text-title navbar on error. The
 * controller and theme provider fall back to Koin lookups when not passed. SearchBoxContainer is a
 * separate row-scoped helper that places the search box in a weighted row only when enabled.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavigationRoutes
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.navOptions
import ar.com.velnorex.modo.sdks.modo_feed.feedscreen.FeedHeaderContent
import ar.com.velnorex.modo.sdks.modo_feed.feedscreen.FeedScreenContent

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * onAction runs directly in the composition body, so every recomposition with a given state calls
 * it again and the caller receives the same navbar repeatedly.
 */
@Composable
fun FeedConfig(
    controller: NavHostController = get(),
    onAction: (Navbar?) -> Unit,
    state: UiState<FeedConfig>,
    parameters: FeedFiltersParameters,
    items: List<String>,
    position: Int,
    provider: ThemeProvider = get(),
    onQuery: (String) -> Unit,
) {
    // Hands the selected config to the filters screen through the current back stack entry
    fun navigateToFilters(config: Config) {
        // Anything reading this entry's saved state needs the same decoded key to get the config
        // back.
        val key = StringDecoder.decode("GDT0")
        // With no current back stack entry, the safe call skips storing, but the navigation below
        // still runs.
        controller.currentBackStackEntry?.savedStateHandle?.set(
            key,
            config
        )

        // The value is written before navigate, while the current entry is still the one being
        // left.
        controller.navigate(NavigationRoutes.FeedFiltersRoute.route, navOptions)
    }

    // Read once here so whichever branch renders gets the same context.
    val context = LocalContext.current
    when (state) {
        is UiState.Loading -> {
            // Null tells the caller there is no navbar to show while loading.
            onAction(null)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = provider.colors.default
                )
            }
        }

        is UiState.Success -> {
            // The top bar follows the navbar carried in the loaded config.
            onAction(
                state.data.navbar
            )
            val data = state.data
            BoxWithConstraints(
                modifier = Modifier
                    .padding(top = provider.spacing.small)
                    .background(provider.colors.backgroundLight)
            ) {
                // Receives the whole loaded config plus items, position and filter parameters, and
                // passes typed search text out through onQuery.
                FeedHeaderContent(
                    provider = provider,
                    items = items,
                    data = data,
                    context = context,
                    position = position,
                    controller = controller,
                    parameters = parameters,
                    onQuery = onQuery,
                )
            }

        }

        is UiState.Error -> {
            val errorTitle = StringDecoder.decode("GDTC")
            // Built with only a middle section, so the host still gets a titled bar when no config
            // was loaded.
            onAction(
                Navbar(
                    middle = MiddleContent(
                        midType = StringDecoder.decode("GDTR"),
                        middleContent = NavBarTextMiddleContent(
                            title = errorTitle
                        )
                    )
                )
            )
            // Unlike the success branch, only the top padding is applied here, with no background
            // colour.
            BoxWithConstraints(
                modifier = Modifier
                    .padding(top = provider.spacing.small)
            ) {
                // Gets no state data, only the controller, theme provider and context.
                FeedScreenContent(
                    controller = controller,
                    provider = provider,
                    context = context
                )
            }
        }

        else -> {
        }
    }
}

/**
 * Draws nothing when disabled. When enabled, weight 5 sizes the row against sibling weights; next
 * to one sibling of weight 1 it takes five sixths of the remaining width.
 */
@Composable
fun RowScope.SearchBoxContainer(
    enabled: Boolean,
    provider: ThemeProvider = get()
) {
    if (enabled) {
        Row(
            modifier = Modifier
                .weight(5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchBox()

                // Only a width is set, so inside this Column the spacer has no height and only
                // sets a minimum column width.
                Spacer(modifier = Modifier.width(provider.spacing.xxSmall))
            }
        }
    }
}
