/*
 * Wraps the home list in ContainerWithTooltip and feeds the container the tooltip and snackbar
 * messages and variants from the current screen state. Those four values are read from
 * uiState.value here, so this composable recomposes whenever the screen state changes. The list
 * itself still gets the State object rather than a snapshot. paddingValues goes only to the
 * container, and every other argument is forwarded to HomeLazyListContent unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.ContainerWithTooltip
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreenState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

@Composable
internal fun HomeScreenContent2(
    paddingValues: PaddingValues,
    uiState: State<HomeScreenState>,
    themeProvider: ThemeProvider,
    focusManager: FocusManager,
    viewModel: HomeViewModel,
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
    // Reading .value during composition subscribes this function to uiState, so a new tooltip or
    // snackbar message in the state is picked up on the next recomposition.
    ContainerWithTooltip(
        paddingValues = paddingValues,
        tooltipMessage = uiState.value.tooltipMessage,
        tooltipVariant = uiState.value.tooltipVariant,
        snackBarMessage = uiState.value.snackBarMessage,
        snackBarVariant = uiState.value.snackBarVariant,
    ) {
        // uiState is passed as State rather than its value, so the list reads it on its own;
        // snackBarState and bottomSheetState travel separately from the snackbar fields inside
        // uiState, and paddingValues is not forwarded.
        HomeLazyListContent(
            themeProvider = themeProvider,
            focusManager = focusManager,
            viewModel = viewModel,
            messageState = messageState,
            uiState = uiState,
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
