/*
 * Draws the nickname screen and reacts to its view model's events. NickNameScreen collects the UI
 * state, works out the helper text and starts handleEvent once. handleEvent then keeps collecting
 * the event flow while the screen is in composition. A successful save leaves through onBack. An
 * error goes to ErrorHelper with back, retry, tooltip and navigation callbacks wired to this
 * screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.SharedFlow

@Composable
public fun NickNameScreen(
    themeProvider: ThemeProvider = get(),
    viewModel: NickNameViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    onEvent: (Screen) -> Unit,
) {
    // stringResource can only be called from composable code, so the texts are read here and
    // passed down as plain strings.
    val saveContentDescription = stringResource(R.string.save)

    val nickNameContentDesc = stringResource(R.string.nickname)

    val uiState = viewModel.uiState.collectAsState()

    // An error text from state takes the helper slot. When it is null, the default helper string
    // is shown.
    val helperText = uiState.value.errorText ?: stringResource(R.string.nickname_helper_text)

    // Keyed on Unit, so collection starts once and is not restarted on recomposition. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        handleEvent(
            eventFlow = viewModel.events,
            onEvent = onEvent,
            viewModel = viewModel,
            onBack = onBack,
        )
    }

    TransparentStatusBar(color = themeProvider.colors.backgroundLight)

    ResponsiveContainer(
        horizontalPadding = themeProvider.spacing.xxxSmall,
        verticalPadding = themeProvider.spacing.medium,
        background = themeProvider.colors.backgroundLight,
    ) {
        NickNameContent(
            themeProvider = themeProvider,
            onBack = onBack,
            state = uiState.value,
            viewModel = viewModel,
            saveText = saveContentDescription,
            nickNameText = nickNameContentDesc,
            helperText = helperText,
        )
    }
}

suspend fun handleEvent(
    eventFlow: SharedFlow<NickNameEvent>,
    viewModel: NickNameViewModel,
    onEvent: (Screen) -> Unit,
    onBack: () -> Unit = {},
) {
    // Collecting a SharedFlow never completes on its own, so this call suspends until its
    // coroutine is cancelled.
    eventFlow.collect { event ->
        when (event) {
            is NickNameEvent.NavigateToNextScreenEvent -> {
                // A finished save has no next screen of its own and returns to the previous one.
                onBack()
            }
            is NickNameEvent.NavigateToErrorScreenEvent -> {
                // Retry runs the nickname process again on the same view model. Back goes through
                // onBack, as a finished save does.
                ErrorHelper.handleServiceError(
                    error = event.error,
                    backToAction = {
                        onBack()
                    },
                    retryAction = {
                        viewModel.nickNameProcess()
                    },
                    updateTooltip = {
                        viewModel.setTooltip(Tooltip.Error)
                    },
                    navigateToError = {
                        onEvent(it)
                    },
                )
            }
        }
    }
}

private const val NICKNAME_VALID_LENGTH = 30
