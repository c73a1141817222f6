/*
 * Builds the screen where the user enters a CBU or alias and sends them on once the view model
 * says the input is valid. State comes from the view model's uiState flow and decides both the
 * button's enabled state and whether navigation events are acted on. Navigation events from the
 * view model are handed to onNavigate by handleEvents. The paste button writes clipboard text into
 * caller-owned MutableState holders and reports it through onValueChange. The tracking extension
 * tags the destinatary type on the home analytics before sending the screen-shown event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

private const val ACCOUNT_VALID_LENGTH = 22

/**
 * Pantalla de ingreso de CBU o Alias.
 *
 * Permite al usuario ingresar un CBU o Alias.
 *
 * @param model ViewModel con la lógica de negocio de la pantalla.
 * @param onNavigate Callback para navegar a otra pantalla.
 */
@Composable
fun AliasCBUScreen(
    provider: ThemeProvider = get(),
    model: AliasCBUViewModel = koinViewModel(),
    onNavigateBack: () -> Unit = {},
    onNavigate: (Screen) -> Unit,
) {
    // Collecting the StateFlow recomposes the screen whenever the view model publishes a new
    // uiState.
    val state by model.uiState.collectAsState()

    // Manejo del botón de retroceso
    BackHandler { onNavigateBack() }

    // region: Navegación por eventos
    handleEvents(model, onNavigate)
    // endregion

    val analytics = get<AliasCBUAnalytics>()
    val analyticsHome = get<HomeAnalytics>()

    val invalidAccountMessage = stringResource(id = R.string.error_inputAccount_helpertext)
    val ctaLabel = stringResource(id = R.string.cta_continue)
    val account = stringResource(id = R.string.default_inputAccount_label)

    val isLoading = state.isButtonDisabled
    // Both conditions must hold; for example, valid input while isButtonDisabled is true (a
    // request in progress) still leaves the button disabled.
    val isButtonEnabled: Boolean = model.isValid().value && !isLoading

    // Tracking
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the event is sent once each time the screen enters composition, not on
        // every recomposition.
        analytics.trackTransferCBUInputShowed(analyticsHome)
    }

    // region: Layout principal
    TransparentStatusBar(color = provider.colors.backgroundLight)
    ResponsiveContainer(
        verticalPadding = provider.spacing.xxxSmall,
        bottomPadding = provider.spacing.medium,
        background = provider.colors.backgroundLight,
    ) {
        // Content receives the model itself as well as the derived flags, so input changes go
        // straight back to the view model.
        AliasCBUContent(
            onBackClick = onNavigateBack,
            provider = provider,
            ctaLabel = ctaLabel,
            state = state,
            placeholder = account,
            model = model,
            isButtonEnabled = isButtonEnabled,
            analytics = analytics,
            error = invalidAccountMessage,
        )
    }
    // endregion
}

/**
 * The caller owns the error, text field and validated-text states; this button only overwrites
 * them on click.
 */
@Composable
private fun ClipBoardTextButton(
    clipboardManager: ClipboardManager = androidx.compose.ui.platform.LocalClipboardManager.current,
    textFieldValueMaxLength: Int,
    onValueChange: (String) -> Unit,
    isError: MutableState<Boolean>,
    textFieldValue: MutableState<TextFieldValue>,
    expectedText: String? = null,
    validatedText: MutableState<String>? = null,
    color: Color? = null,
) {
    val pasteCBUCBUAlias = stringResource(id = R.string.paste_cbu_cbu_alias)
    IconButton(
        modifier =
        Modifier
            .testTag(StringDecoder.decode("GZha"))
            .semantics { contentDescription = pasteCBUCBUAlias },
        variant = IconButtonVariant.SOLID,
        size = IconButtonSize.SMALL,
        iconRes = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_paste,
        color = color,
        onClick = {
            // Pega el texto del portapapeles en el campo, recortado al largo máximo
            val pastedText = clipboardManager.getText()?.text.orEmpty().take(textFieldValueMaxLength)
            isError.value = false
            textFieldValue.value = TextFieldValue(pastedText)
            onValueChange(pastedText)
            if (expectedText != null) {
                // With a null validatedText nothing is written, even when expectedText is given.
                validatedText?.value = expectedText
            }
        },
    )
}

/**
 * Maneja los eventos emitidos por el [AliasCBUViewModel].
 *
 * @param model ViewModel desde donde se reciben los eventos.
 * @param onNavigate Callback para redirigir al usuario.
 */
@Composable
fun handleEvents(
    model: AliasCBUViewModel,
    onNavigate: (Screen) -> Unit,
) {
    // Delegated state reads the current State value on each access, so the check inside the
    // collector sees the latest flag at the moment an event arrives.
    val state by model.uiState.collectAsState()

    // Keyed on Unit, so a single collector runs for the life of this composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        model.navigationEvents.collect { screen ->
            if (!state.isButtonDisabled) {
                onNavigate(screen)
            }
        }
    }
}

// region: Tracking

fun AliasCBUAnalytics.trackTransferCBUInputShowed(analyticsHome: HomeAnalytics) {
    // The destinatary type is set before the event is sent, so the home analytics already holds
    // ALIAS_CBU when the event goes out.
    analyticsHome.setDestinataryType(DestinataryType.ALIAS_CBU)
    this.sendEvent(Event.TRANSFER_CBU_INPUT_SHOWED)
}

// endregion
