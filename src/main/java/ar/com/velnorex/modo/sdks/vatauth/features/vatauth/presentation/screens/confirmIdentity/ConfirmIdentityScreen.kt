/*
 * Shows the identity-confirmation step as a full-screen loader or as components rendered from the
 * view model's state. One effect forwards view-model events to onEvent as navigation targets, and
 * another reports the shown screen to analytics. Component actions go back to the view model along
 * with the analytics object.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components.ComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConfirmIdentityScreen(
    controller: NavController,
    provider: ThemeProvider = get(),
    model: ConfirmIdentityViewModel = koinViewModel(),
    onBack: () -> Unit,
    onEvent: (Screen) -> Unit = {},
) {
    // System back presses call onBack instead of the default back behaviour.
    BackHandler { onBack() }

    val analytics: IdentityValidationAnalytics = get()
    val state by model.uiState.collectAsState()

    // Keyed on the flow instance, so collection starts once and stops when the screen leaves
    // composition.
    LaunchedEffect(model.eventFlow) { handleEvents(model, onEvent) }
    // Re-runs when data or error change, so each new result is tracked; loading-flag changes alone
    // don't retrigger it.
    LaunchedEffect(state.uiCheckData, state.uiCheckError) {
        model.trackScreenShown(analytics, state)
    }

    TransparentStatusBar(color = provider.colors.backgroundLight)

    when {
        state.isScreenLoading -> FullScreenLoadingLayout(showCloseButton = false, onBack = onBack)
        else -> {
            ComponentRenderer(
                uiCheckData = state.uiCheckData,
                actionHandler = { action -> model.onComponentAction(action, analytics) },
                isLocked = state.isButtonLoading,
                uiCheckError = state.uiCheckError,
                onBack = { onBack() }
            )
        }
    }
}

/**
 * Each navigation event asks the view model for its next screen at that moment.
 */
suspend fun handleEvents(
    viewModel: ConfirmIdentityViewModel,
    onEvent: (Screen) -> Unit
) = viewModel.eventFlow.collect { event ->
    when (event) {
        is ConfirmIdentityEvent.NavigateToNextScreenEvent -> onEvent(viewModel.getNextScreen())
    }
}
