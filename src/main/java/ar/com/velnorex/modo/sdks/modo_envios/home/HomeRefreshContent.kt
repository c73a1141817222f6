/*
 * Adds pull-to-refresh around the home screen body. The accompanist SwipeRefresh takes its
 * refreshing indicator from the passed SwipeRefreshState, and a pull calls onRefresh, here a
 * LoadContactDataOnClick bound to the same view model that the content uses. Every other argument
 * goes into HomeScreenContent2 unchanged, so this layer keeps no state of its own; the caller
 * supplies and holds the refresh state, the UI state, the message state and the callbacks.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreenState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
internal fun HomeRefreshContent(
    paddingValues: PaddingValues,
    swipeRefreshState: SwipeRefreshState,
    viewModel: HomeViewModel,
    uiState: State<HomeScreenState>,
    themeProvider: ThemeProvider,
    focusManager: FocusManager,
    messageState: MutableState<Any?>,
    bankAlias: String,
    onItemClick: (Any?) -> Unit,
    analytics: HomeAnalytics,
    title: String,
    onNavigate: (Screen) -> Unit,
    snackBarState: State<Any?>,
    bottomSheetState: State<Any?>,
    onAction: (String?) -> Unit,
    context: Context,
    onDismiss: (Boolean?) -> Unit,
) {
    // swipeRefreshState is the only parameter used here, and nothing in this function changes it,
    // so the caller must update it for the spinner to start or stop.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = LoadContactDataOnClick(viewModel = viewModel),
    ) {
        // The other sixteen arguments are passed by name under the same names, so a new parameter
        // has to be added in both functions.
        HomeScreenContent2(
            paddingValues = paddingValues,
            uiState = uiState,
            themeProvider = themeProvider,
            focusManager = focusManager,
            viewModel = viewModel,
            messageState = messageState,
            bankAlias = bankAlias,
            onItemClick = onItemClick,
            analytics = analytics,
            title = title,
            onNavigate = onNavigate,
            snackBarState = snackBarState,
            bottomSheetState = bottomSheetState,
            onAction = onAction,
            context = context,
            onDismiss = onDismiss,
        )
    }
}
