/*
 * Builds the Compose screen where a user confirms a transfer. ConfirmTransferScreen reads state
 * and one-shot view actions from ConfirmTransferViewModel. It shows either the main content
 * (destination summary plus slider) or one of three full-screen overlays: loading, error check or
 * second check. Completing the slider logs an analytics event and calls processTransfer. The view
 * actions that follow log their own events, wait one second, then pass the next Screen to onEvent.
 * One CollapsedSliderState is shared by the content and the loading overlay, so the loader starts
 * where the slider sits and then moves to the vertical centre.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.components.modoloading.ModoLoading
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics.ConfirmTransferAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

import ar.com.velnorex.modo.sdks.modo_envios.R

import app.strings.StringDecoder

import kotlinx.coroutines.delay

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the status bar colour, a closable top bar and, when confirmState is non-null, the
 * destination summary and the slider. When confirmState is null the Column stays empty and only
 * the top bar shows.
 */
@Composable
fun ConfirmTransferContent(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    onBack: () -> Unit,
    confirmState: ConfirmTransferState?,
    sliderState: CollapsedSliderState,
    viewModel: ConfirmTransferViewModel,
    onSliderComplete: () -> Unit
) {
    TransparentStatusBar(
        color = themeProvider.colors.backgroundLight
    )

    val confirmTransferTitle = stringResource(id = R.string.transfer_send_to)
    // Decoded at runtime and used as the fallback text whenever the state has no name, phone
    // number or note.
    val placeholder = StringDecoder.decode("Gmftm")
    // Title fallback order: the destinatary's formattedName, then the phone number when the
    // destinatary is a PhoneDestinatary, then the placeholder.
    val transferTitle = confirmState?.destinatary?.formattedName
        ?: (confirmState?.destinatary as? PhoneDestinatary)?.phoneNumber ?: placeholder
    val transferSubtitle = confirmState?.note ?: placeholder
    val transferType: TransferType? = confirmState?.transferType
    val destinatary: Destinatary? = confirmState?.destinatary

    Scaffold(
        modifier = Modifier
            .background(color = themeProvider.colors.backgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars),
        topBar = {
            TopAppBarCompose(
                type = TopAppBarType.CLOSABLE,
                onBackClicked = onBack
            )
        },
    ) { innerPadding ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(color = themeProvider.colors.backgroundLight)
        ) {
            Column {
                // The slider reads isProcessing from the same state snapshot as the summary, so
                // both parts reflect one uiState emission.
                confirmState?.let { state ->
                    // Contenedor inicial
                    InitialContainer(
                        title = confirmTransferTitle,
                        destinataryData = transferTitle,
                        goal = transferSubtitle,
                        transferType = transferType,
                        destinatary = destinatary,
                    )
                    
                    // Contenedor para el slider
                    SliderContainer(
                        state = state,
                        sliderState = sliderState,
                        onSliderComplete = onSliderComplete,
                        isProcessing = state.isProcessing
                    )
                }
            }
        }
    }
}

/**
 * Entry point of the screen. It owns the overlay flags and the slider state, and it turns
 * view-model actions into navigation events and analytics calls.
 */
@Composable
internal fun ConfirmTransferScreen(
    modifier: Modifier = Modifier,
    viewModel: ConfirmTransferViewModel = koinViewModel(),
    navController: NavController,
    onBack: () -> Unit,
    onEvent: (Screen) -> Unit = {}
) {
    val confirmTransferAnalytics = get<ConfirmTransferAnalytics>()
    val transferSuccessAnalytics = get<TransferSuccessAnalytics>()
    val successOnHoldAnalytics = get<SuccessOnHoldAnalytics>()
    val uiState by viewModel.uiState.collectAsState()
    
    // Estado para el CollapsedSlider
    val sliderState = remember { CollapsedSliderState() }
    
    // Estado para controlar errores
    val showErrorState = remember { mutableStateOf(false) }

    // Estado para la segunda pantalla de chequeo
    val showSecondScreenCheckState = remember { mutableStateOf(false) }
    
    val themeProvider: ThemeProvider = get()

    // Keyed on isProcessing, so the collector is cancelled and relaunched each time that flag
    // changes.
    LaunchedEffect(uiState.isProcessing) {
        viewModel.viewActionFlow.collect { event ->
            when (event) {
                is ConfirmTransferViewAction.NavigateToTransferSuccess -> {
                    // Success analytics are sent before the one-second pause, so the event is
                    // logged even if the screen leaves composition during the delay.
                    trackTransferSuccessEvent(transferSuccessAnalytics, uiState)
                    // Holds the current screen for 1000 ms before handing the destination to
                    // onEvent.
                    delay(1000)
                    onEvent(
                        Screen.TransferSuccess.fill(
                            screen = FlowTransferScreen(
                                fromAccount = event.fromAccount,
                                toAccount = event.toAccount,
                                note = event.note,
                                amount = event.amount,
                                dateTime = event.dateTime,
                                success = event.success
                            )
                        )
                    )
                }
                is ConfirmTransferViewAction.NavigateToSuccessOnHold -> {
                    trackSuccessOnHoldEvent(successOnHoldAnalytics, uiState)
                    delay(1000)
                    onEvent(Screen.SuccessOnHold)
                }

                // Does not navigate. It turns on the error overlay, which also hides the main
                // content through the visibility rule further down.
                ConfirmTransferViewAction.NavigateToBack -> showErrorState.value = true
            }
        }
    }
    // Runs once per entry into composition. If the view model reports the check flag, the overlay
    // is shown and the flag is cleared at once, so the next entry does not show it again.
    LaunchedEffect(Unit) {
        if (viewModel.getSecondScreenCheck()) {
            showSecondScreenCheckState.value = true
            viewModel.setSecondScreenCheck(false)
        }
    }

    // Estados de carga y pantallas completas
    AnimatedVisibility(
        visible = uiState.isProcessing,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        // Expanded, so the loader box is padded below the status bar like the Scaffold content it
        // replaces.
        FullScreenContainer(
            isExpanded = true,
            themeProvider = themeProvider
        ) {
            LoadingContainer(
                sliderState = sliderState
            )
        }
    }
    // Error overlay. It stays visible once set, because nothing in this composable sets
    // showErrorState back to false.
    AnimatedVisibility(
        visible = showErrorState.value,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        // Both check overlays are non-expanded and draw edge to edge; they differ only in which
        // flag shows them.
        FullScreenContainer(isExpanded = false, themeProvider = themeProvider) {
            ScreenCheck(
                modifier = Modifier, navHost = 0, toBack = {}
            )
        }
    }
    AnimatedVisibility(
        visible = showSecondScreenCheckState.value,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        FullScreenContainer(isExpanded = false, themeProvider = themeProvider) {
            ScreenCheck(
                modifier = Modifier, navHost = 0, toBack = {}
            )
        }
    }
    
    // Contenido principal
    AnimatedVisibility(
        visible = !uiState.isProcessing && !showErrorState.value && !showSecondScreenCheckState.value,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        // Visible only while nothing is processing and neither check overlay is set. Every overlay
        // and this content fade over 200 ms, so switches cross-fade.
        ConfirmTransferContent(
            modifier = modifier,
            onBack = {
                confirmTransferAnalytics.sendEvent(Event.TRANSFER_CONFIRMATION_CANCELLED)
                onBack()
            },
            confirmState = uiState,
            sliderState = sliderState,
            viewModel = viewModel,
            onSliderComplete = { 
                trackTransferConfirmedEvent(confirmTransferAnalytics)
                viewModel.processTransfer() 
            }
        )
    }
}

/**
 * Picks the smaller theme spacing on short screens. Example: a height of 600 gives spacing.small,
 * and 700 gives spacing.large; the cut-off is 647.
 */
@Composable
fun DynamicSpacer(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get()
) {
    val screenHeight = getScreenHeight()
    val spacerHeight = if (screenHeight.dp < 647.dp)
        themeProvider.spacing.small
        else
        themeProvider.spacing.large

    Spacer(
        modifier = modifier.height(spacerHeight)
    )
}

/**
 * Full-size box on the theme background. isExpanded adds status-bar inset padding, and isLoading
 * picks Center over TopStart alignment. No caller in this file passes isLoading, so all of them
 * get Center.
 */
@Composable
fun FullScreenContainer(
    isExpanded: Boolean = false,
    isLoading: Boolean = true,
    themeProvider: ThemeProvider,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight)
            .then(
                if (isExpanded) {
                    Modifier
                        .windowInsetsPadding(WindowInsets.statusBars)
                } else {
                    Modifier
                }
            ),
        contentAlignment = if (isLoading) Alignment.Center else Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Places ModoLoading at the slider's x position and animates its y from just above the slider to
 * the vertical centre of the screen.
 */
@Composable
fun LoadingContainer(
    sliderState: CollapsedSliderState
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Remembered so the start value is taken once. Later changes to the slider position do not
    // reset the animation, though translationX still follows position.x.
    val animatable = remember {
        Animatable(sliderState.position.y - 62f)
    }
    
    // Calcular el centro vertical: (altura total de pantalla - altura del loading) / 2
    val loadingSize = 120.dp
    // Example: screenHeightDp 800 and a 120 dp loader give (800 - 120) / 2 = 340 dp, which is 680
    // px at density 2.
    val centerOffset = (screenHeight - loadingSize) / 2
    val targetOffset = with(LocalDensity.current) { centerOffset.toPx() }

    val transferInProgress = stringResource(id = R.string.transfer_in_process)
    // Runs once and eases to the centre over 400 ms with FastOutSlowInEasing.
    LaunchedEffect(Unit) {
        animatable.animateTo(
            targetValue = targetOffset,
            animationSpec = tween(400, easing = FastOutSlowInEasing)
        )
    }

    Box(
        modifier = Modifier
            .semantics {
                // Gives screen readers the in-progress text, since ModoLoading alone is an
                // animation.
                contentDescription = transferInProgress
            }
            .graphicsLayer(
                translationX = sliderState.position.x.toFloat(),
                translationY = animatable.value
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ModoLoading()
    }
}

/**
 * Builds a spoken description from a display title by joining fixed decoded fragments with the
 * title minus its last 8 characters and the title's last 4 characters.
 */
fun getDestinataryAccountDescription(
    title: String
): String {
    // Example: for "ABCDEFGHIJKL", dropLast(8) gives "ABCD" and takeLast(4) gives "IJKL". A title
    // shorter than 8 characters gives an empty name part.
    val destinataryNameDescription = title.dropLast(8)
    val destinataryCvuDescription = title.takeLast(4)
    // The bank fragment depends only on whether the title contains the decoded marker.
    val destinataryBankDescription = if (title.contains(StringDecoder.decode("GmftR"))) StringDecoder.decode("Gmft0") else StringDecoder.decode("Gmfts")

    return "${StringDecoder.decode("Gmftd")}$destinataryBankDescription${StringDecoder.decode("GmftI")}$destinataryNameDescription${StringDecoder.decode("Gmftv")}$destinataryCvuDescription"
}

/**
 * Same slicing as getDestinataryAccountDescription, with its own marker and fragments. A title of
 * 4 characters or fewer makes takeLast return the whole title.
 */
fun getYourAccountDescription(
    title: String
): String {
    val destinataryNameDescription = title.dropLast(8)
    val destinataryCvuDescription = title.takeLast(4)
    val destinataryBankDescription = if (title.contains(StringDecoder.decode("Gmftr"))) StringDecoder.decode("GmftS") else StringDecoder.decode("Gmfto")

    return "${StringDecoder.decode("Gmft5")}$destinataryBankDescription${StringDecoder.decode("Gmftb")}$destinataryNameDescription${StringDecoder.decode("Gmft8")}$destinataryCvuDescription"
}

fun trackTransferConfirmedEvent(confirmTransferAnalytics: ConfirmTransferAnalytics) {
    confirmTransferAnalytics.sendEvent(Event.TRANSFER_CONFIRMED)
}

/**
 * Clears earlier values, sets the transfer id from state.id, then sends the event. Because the
 * reset comes first, it does not clear the id set here.
 */
fun trackTransferSuccessEvent(analytics: TransferSuccessAnalytics, state: ConfirmTransferState) {
    analytics.resetValues()
    analytics.setTransferId(state.id)
    analytics.sendEvent(Event.TRANSFER_SUCCESS_SHOWED)
}

/**
 * Same reset, id and send order as the success tracker, sending the on-hold event to
 * SuccessOnHoldAnalytics.
 */
fun trackSuccessOnHoldEvent(analytics: SuccessOnHoldAnalytics, state: ConfirmTransferState) {
    analytics.resetValues()
    analytics.setTransferId(state.id)
    analytics.sendEvent(Event.TRANSFER_INTENTION_SUCCESS_SHOWED)
}
