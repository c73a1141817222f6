/*
 * Shows a feed details screen. It fetches the details through a Koin view model scoped to the
 * current ViewModelStoreOwner and watches its state. It renders a centred spinner while loading,
 * the detail column inside a full-size themed container on success, and an error view on failure.
 * On success and on error it also hands a Navbar to the caller through onEvent. When the details
 * carry no navbar, a default text navbar is used instead.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetailserror.FeedDetailsError
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedDetailsContainer(
    themeProvider: ThemeProvider = get(),
    content: @Composable (ColumnScope.(maxWidth: Dp) -> Unit),
) {
    // BoxWithConstraints measures the incoming constraints so that content receives the available
    // maxWidth as its lambda argument.
    BoxWithConstraints {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = themeProvider.colors.backgroundLight),
        ) {
            // content runs in the Column's ColumnScope, so callers can use column-only modifiers
            // such as weight.
            content(maxWidth)
        }
    }
}

@Composable
fun FeedDetailsView(
    params: Map<String, String>,
    onEvent: (Navbar) -> Unit,
    navController: NavHostController,
    themeProvider: ThemeProvider = get(),
) {
    // The view model needs an owner to be scoped to; composing without one throws
    // IllegalStateException carrying the decoded message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        StringDecoder.decode("GEeE")
    }

    val viewModel: FeedDetailsViewModel =
        koinViewModel(viewModelStoreOwner = viewModelStoreOwner)

    // Sends the opposite of the current reaction state, so a call with reaction = true requests
    // false, which toggles the reaction.
    fun onReactionClick(
        reactId: String,
        reaction: Boolean
    ) {
        viewModel.reactionFeedActivity(
            ReactionRequest(
                reactId,
                !reaction,
            )
        )
    }

    val uiState = viewModel.feedDetailsState().collectAsState()
    val modifier = Modifier.padding(end = themeProvider.spacing.small)
    val scrollState = rememberScrollState()

    // The same decoded text serves as both the middle-content type and its displayed text in the
    // fallback navbar.
    val titleDefault = StringDecoder.decode("GEem")
    val navBarMiddleContentDefault = Navbar(
        middleContent = MiddleContent(
            type = titleDefault,
            data = NavBarTextMiddleContent(
                text = titleDefault,
            )
        )
    )

    // Keyed on params, so the fetch reruns only when the params map changes, not on every
    // recomposition.
    LaunchedEffect(params) {
        viewModel.getFeedDetails(params)
    }

    // Reading uiState.value here subscribes this composable to state changes, so each new state
    // recomposes into the matching branch.
    when (uiState.value) {
        is UiState.Loading -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = themeProvider.colors.backgroundLight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    color = themeProvider.colors.default
                )
            }
        }
        is UiState.Success -> {
            // The branch has already matched Success; the FeedDetails type argument is not checked
            // at runtime.
            val data = (uiState.value as UiState.Success<FeedDetails>).data

            // maxValue is greater than zero only when the content is taller than its viewport. For
            // example, content that fits gives maxValue 0 and therefore no divider.
            val shouldActionHaveDivider = scrollState.maxValue > 0

            // Runs during composition, so the navbar is reported again on every recomposition in
            // this state.
            onEvent(
                data.navbar ?: navBarMiddleContentDefault
            )

            FeedDetailsContainer(themeProvider = themeProvider) {
                FeedDetailsColumnContent(
                    scrollState = scrollState,
                    shouldActionHaveDivider = shouldActionHaveDivider,
                    data = data,
                    navController = navController,
                    viewModel = viewModel,
                    modifier = modifier,
                    themeProvider = themeProvider
                )
            }
        }
        is UiState.Error -> {
            // Errors always report the fallback navbar, because no details are available.
            onEvent(navBarMiddleContentDefault)
            FeedDetailsError(
                navController = navController,
            )
        }
        else -> {}
    }
}
