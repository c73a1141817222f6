/*
 * Compose screen for entering a new phone number, backed by a NewPhoneViewModel and a
 * ThemeProvider that Koin supplies. It renders from the view model's state flow and, in a one-time
 * effect, collects the view model's event flow to drive navigation through onNavigate. It resolves
 * its accessibility strings here, including one that speaks the current number formatted by
 * parsePhoneNumberForTalkback. Everything is handed to NewPhoneContent inside a padded
 * ResponsiveContainer. The continue click calls validatePhoneNumber, and the back and error
 * actions go to onBack.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.parsePhoneNumberForTalkback
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.newphone.NewPhoneContent

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * onBack defaults to a no-op, so system back and the error button do nothing unless a caller
 * supplies one.
 */
@Composable
public fun NewPhoneScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    themeProvider: ThemeProvider = get(),
    viewModel: NewPhoneViewModel = koinViewModel(),
    onBack: () -> Unit = {

    },
    onNavigate: (screen: Screen) -> Unit,
) {
    // collectAsState turns the StateFlow into Compose state, so each new NewPhoneState recomposes
    // the screen.
    val state by viewModel.uiState.collectAsState()

    // Intercepts system back so it runs onBack rather than letting the NavController pop the
    // screen by itself.
    BackHandler { onBack?.invoke() }

    val inputPhoneContentDescription =
        stringResource(id = R.string.input_phone_content_description)

    // phoneNumber.value is read during composition, so this description is rebuilt whenever the
    // typed text changes.
    val severalNumbersContentDescription = LocalContext.current.getString(
        R.string.phone_number_entered_content_description,
        viewModel.phoneNumber.value.text.parsePhoneNumberForTalkback()
    )

    val continueButtonContentDescription =
        stringResource(id = R.string.cta_continue)

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. Each event is passed, with the view model and onNavigate, to emitEvent.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            emitEvent(
                viewModel,
                event,
                onNavigate = onNavigate
            )
        }
    }

    ResponsiveContainer(
        horizontalPadding = themeProvider.spacing.xxxSmall,
        verticalPadding = themeProvider.spacing.large + getBottomInset(),
        background = themeProvider.colors.backgroundLight
    ) {
        // isValid and phoneNumber come from MutableState rather than uiState, so changes to them
        // also trigger recomposition.
        NewPhoneContent(
            themeProvider = themeProvider,
            state = state,
            isValid = viewModel.isValid.value,
            error = state.error,
            tooltipMessage = state.tooltipMessage,
            tooltipVariant = state.tooltipVariant,
            phoneNumber = viewModel.phoneNumber.value,
            onContinueClick = { viewModel.validatePhoneNumber() },
            onErrorButtonClick = onBack,
            onTooltipCloseClick = { state.copy(tooltipMessage = null) },
            continueButtonContentDescription = continueButtonContentDescription,
            inputPhoneContentDescription = inputPhoneContentDescription,
            withoutDigitsContentDescription = severalNumbersContentDescription,
            onBack = onBack
        )
    }
}
