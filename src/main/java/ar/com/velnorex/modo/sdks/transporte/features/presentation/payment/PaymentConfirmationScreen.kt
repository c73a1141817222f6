/*
 * Drives the payment confirmation flow by switching between a confirmation view with a slider, a
 * full-screen loader, a success animation, a success screen, an error animation and an error
 * screen. PaymentConfirmationScreen keeps one remembered boolean per view. It hands those booleans
 * and its dependencies to a PaymentEventCollector started once, so the visible layers follow
 * whatever values end up in them. Confirming through the slider turns the loader on and calls the
 * view model's onConfirm. ConfirmationScreen, RenderUiState and PaymentContentScreen lay out the
 * confirmation content, and the small box composables below them wrap content for centering and
 * layout ids.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt.DebtAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentSuccessScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.ScreenLoading
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar
import ar.com.velnorex.modo.sdks.transporte.payment.PaymentEventCollector
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

// ==================== CONSTANTES ====================
private const val FADE_DURATION = 300
/**
 * Unlike FADE_DURATION, which is an Int passed to tween, these durations are Long millisecond
 * values.
 */
private const val LOTTIE_TOTAL_ANIMATION_DURATION_SUCCESS = 1300L
private const val LOTTIE_TOTAL_ANIMATION_DURATION_ERROR = 1500L
private val TAG_PAYMENT_CONFIRMATION = StringDecoder.decode("GMM8")
private val TAG_PAYMENT_SUCCESS = StringDecoder.decode("GMMH")

/**
 * Layers the flow views on top of each other in one composition: the confirmation view, then the
 * loader, success and error overlays, then the success screen and the error screen. Later layers
 * draw above earlier ones. Analytics for the success screen is logged once per composition
 * lifetime, guarded by a remembered flag.
 */
@Composable
fun PaymentConfirmationScreen(
    model: PaymentViewModel = koinViewModel(),
    provider: ThemeProvider = get(),
    onBack: () -> Unit,
    onNavigate: (Boolean) -> Unit,
    controller: NavHostController,
) {
    // Reading through collectAsState recomposes this screen on every new value emitted by the view
    // model's uiState flow.
    val uiState by model.uiState.collectAsState()
    // Remembered here rather than inside the slider so the confirmation content and the loader
    // overlay both receive the same CollapsedSliderState instance.
    val sliderState = remember {
        CollapsedSliderState()
    }

    val voucherShareHandler: VoucherShareHandler = get()
    val logger: Logger = get()
    val analyticsHelper: AnalyticsHelper = get()
    // These flags and errorState live for as long as this composable stays in composition.
    // PaymentEventCollector and the slider callback write them, and the blocks below read them.
    val showLoader = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val showSuccessScreen = remember { mutableStateOf(false) }
    val shareErrorState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<ErrorState?>(null) }
    // Keeps PAYMENT_SUCCEEDED_SHOWED with its amount parameters from being logged again on every
    // recomposition of the success screen block.
    val hasLoggedShowedSuccess = remember { mutableStateOf(false) }

    // The handler is enabled only while the loader is visible, and its empty body consumes back
    // presses during that time. At other times back presses go to the default handling.
    BackHandler(enabled = showLoader.value) {
        // Ignorar el botón atrás mientras el loader está activo
    }

    // The Unit key starts the collector once when the screen enters composition and keeps it
    // running until the screen leaves.
    LaunchedEffect(Unit) {
        PaymentEventCollector(
            paymentViewModel = model,
            errorState = errorState,
            analyticsHelper = analyticsHelper,
            voucherShareHandler = voucherShareHandler,
            logger = logger,
            controller = controller,
            showLoader = showLoader,
            showSuccess = showSuccess,
            showSuccessScreen = showSuccessScreen,
            showError = showError,
            shareErrorState = shareErrorState,
        )
    }

    // The toast is raised during composition while the flag is true. The effect below then clears
    // the flag, and the block drops out on the next recomposition.
    if (shareErrorState.value) {
        Toast.makeText(
            LocalContext.current,
            stringResource(R.string.share_voucher_error_title),
            Toast.LENGTH_SHORT,
        ).show()
        // This effect enters composition together with the if block, so it runs again each time
        // shareErrorState turns true afresh.
        LaunchedEffect(Unit) {
            shareErrorState.value = false
        }
    }

    // Mostrar pantalla principal mientras no haya éxito ni error
    if (!showSuccess.value && !showError.value) {
        // Shown only while neither success nor error is flagged. Once either flag is set, this
        // view and its RenderUiState state leave composition.
        ConfirmationScreen(
            analyticsHelper = analyticsHelper,
            onBack = onBack,
            uiState = uiState,
            onContinue = {
                showLoader.value = true
                model.onConfirm()
            },
            sliderState = sliderState,
            provider = provider,
        )
    }

    // Declared after the confirmation view, so the fading loader covers it. Its fade in and fade
    // out each take FADE_DURATION, which is 300 ms.
    AnimatedVisibility(
        visible = showLoader.value,
        enter = fadeIn(animationSpec = tween(FADE_DURATION)),
        exit = fadeOut(animationSpec = tween(FADE_DURATION)),
    ) {
        FullScreenContainer(provider = provider) {
            PaymentLoadingContent(sliderState = sliderState)
        }
    }

    AnimatedVisibility(
        visible = showSuccess.value,
        enter = fadeIn(animationSpec = tween(FADE_DURATION)),
        exit = fadeOut(animationSpec = tween(FADE_DURATION)),
    ) {
        FullScreenContainer(provider = provider) {
            PaymentSuccessAnimation()
        }
    }

    // Mostrar pantalla de éxito
    if (showSuccessScreen.value && showSuccess.value) {
        // Requires uiState to be UiState.Success whenever both flags are true. Any other state
        // makes this cast throw ClassCastException.
        val data = (uiState as UiState.Success).data
        if (!hasLoggedShowedSuccess.value) {
            analyticsHelper.log(
                event = DebtEvent.PAYMENT_SUCCEEDED_SHOWED,
                params = DebtAnalyticsMapper.mapPaymentSucceededShowed(
                    totalAmount = data.totalDebt,
                    paymentMethodId = data.paymentDetailData.paymentMethodId,
                ),
            )
            hasLoggedShowedSuccess.value = true
        }
        // onSuccessAnimationFinished logs the same event again with null params before navigating
        // with true. onSuccessTapped calls onConfirm on the view model.
        PaymentSuccessScreen(
            paymentModel = data,
            provider = provider,
            onSuccessAnimationFinished = {
                analyticsHelper.log(
                    event = DebtEvent.PAYMENT_SUCCEEDED_SHOWED,
                    params = null,
                )
                onNavigate(true)
            },
            onSuccessTapped = {
                model.onConfirm()
            },
        )
    }

    // Mostrar pantalla de error con AnimatedVisibility
    AnimatedVisibility(
        visible = showError.value,
        enter = fadeIn(animationSpec = tween(FADE_DURATION)),
        exit = fadeOut(animationSpec = tween(FADE_DURATION)),
    ) {
        FullScreenContainer(provider = provider) {
            PaymentErrorAnimation()
        }
    }

    // A non-null errorState brings up the error screen. Before that, it logs the message and picks
    // the analytics event by type: UnpaidDebtPayment and PaymentError log a rejection with mapped
    // params, DebtPaymentPending logs in-process, and all other states log nothing.
    errorState.value?.let { state ->
        logger.error(StringDecoder.decode("GMMl"), state.message)

        when (state) {
            is ErrorState.UnpaidDebtPayment, is ErrorState.PaymentError -> {
                analyticsHelper.log(
                    event = DebtEvent.PAYMENT_REJECTED_SHOWED,
                    params = DebtAnalyticsMapper.mapPaymentRejectedShowed(error = state),
                )
            }

            is ErrorState.DebtPaymentPending -> {
                analyticsHelper.log(
                    event = DebtEvent.PAYMENT_IN_PROCESS_SHOWED,
                )
            }

            else -> {}
        }

        // Retrying hands the same ErrorState instance back to the view model.
        ErrorScreen(
            errorState = state,
            onRetry = { -> model.onRetry(state) },
        )
    }
}

/**
 * Renderiza el estado UI principal según el estado de carga, éxito o error.
 */
@Composable
fun RenderUiState(
    analyticsHelper: AnalyticsHelper,
    uiState: UiState<DebtPaymentModel>,
    provider: ThemeProvider,
    sliderState: CollapsedSliderState,
    onContinue: () -> Unit,
) {
    // Keeps PAYMENT_CONFIRMATION_SHOWED to one log per stay in composition. The flag resets when
    // ConfirmationScreen is removed and later shown again.
    val shown = remember { mutableStateOf(false) }
    when (uiState) {
        is UiState.Loading -> {
            ScreenLoading(provider = provider)
        }

        is UiState.Success -> {
            if (!shown.value) {
                analyticsHelper.log(
                    event = DebtEvent.PAYMENT_CONFIRMATION_SHOWED,
                    params = DebtAnalyticsMapper.mapPaymentConfirmationShowed(
                        paymentDetailData = uiState.data.paymentDetailData,
                        totalAmount = uiState.data.totalDebt,
                    ),
                )
                shown.value = true
            }
            PaymentContentScreen(
                model = uiState.data,
                modifier = Modifier,
                provider = provider,
                sliderState = sliderState,
                onConfirm = { onContinue() },
            )
        }

        is UiState.Error -> {
            // The Logger is looked up only in the error branch, the one place this composable
            // needs it.
            val logger: Logger = get()
            logger.error(StringDecoder.decode("GMM9"), uiState.errorState.message)
            analyticsHelper.log(
                event = DebtEvent.DEBT_ERROR_SCREEN_SHOWED,
                params = DebtAnalyticsMapper.mapDebtErrorScreenShowed(uiState.errorState),
            )
            // No onRetry is given here, unlike the flow-level error screen above.
            ErrorScreen(uiState.errorState)
        }

        else -> {
            // Any UiState other than Loading, Success or Error renders nothing under the top bar.
            Unit
        }
    }
}

/**
 * Stacks the top bar above whatever RenderUiState draws for the current uiState, on the light
 * background filling the screen.
 */
@Composable
fun ConfirmationScreen(
    analyticsHelper: AnalyticsHelper,
    onBack: () -> Unit,
    uiState: UiState<DebtPaymentModel>,
    sliderState: CollapsedSliderState,
    onContinue: () -> Unit,
    provider: ThemeProvider,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = provider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(
            provider = provider,
            title = stringResource(R.string.top_bar_title_payment_confirmation_screen),
            onBackPress = onBack,
        )
        RenderUiState(analyticsHelper, uiState, provider, sliderState, onContinue)
    }
}

/**
 * Pins the footer to the bottom of the screen and places the main content between the top and the
 * footer. The MAIN and FOOTER ids must match the layout ids given to MainContent and
 * FooterContent, or the constraints do not apply.
 */
@Composable
fun PaymentContentScreen(
    model: DebtPaymentModel,
    modifier: Modifier,
    provider: ThemeProvider,
    sliderState: CollapsedSliderState,
    onConfirm: () -> Unit,
) {
    // Contenido principal arriba y pie de página abajo
    val constraintSet = ConstraintSet {
        val main = createRefFor(MAIN)
        val footer = createRefFor(FOOTER)
        constrain(main) {
            top.linkTo(parent.top)
            // Linking the main bottom to the footer top keeps the main content from extending
            // under the footer.
            bottom.linkTo(footer.top)
        }
        constrain(footer) {
            bottom.linkTo(parent.bottom)
        }
    }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .background(provider.colors.backgroundLight)
            .fillMaxSize(),
    ) {
        MainContent(MAIN, provider, model, sliderState, onConfirm)
        FooterContent(FOOTER, model.paymentDetailData, provider)
    }
}

/**
 * Preview only: it builds a mock theme provider and renders preview content under a top bar with a
 * no-op back action.
 */
@DevicesPreview
@Composable
fun PaymentContentScreenPreview() {
    val provider = initMockThemeProviderForPreview()
    Scaffold(
        modifier = Modifier.background(color = provider.colors.backgroundLight),
        topBar = {
            TopBar(
                provider = provider,
                title = stringResource(R.string.top_bar_title_payment_confirmation_screen),
                onBackPress = {},
            )
        },
        content = {
            PaymentContentPreviewLambda(provider = provider)
        },
    )
}

/**
 * Fills the screen with the light background and centers its content. The loader, success and
 * error overlays use it so they fully hide the layers beneath.
 */
@Composable
fun FullScreenContainer(
    provider: ThemeProvider,
    content: @Composable () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(provider.colors.backgroundLight),
    contentAlignment = Alignment.Center,
) {
    content()
}

/**
 * The layoutId is how the ConstraintSet in PaymentContentScreen finds this box.
 */
@Composable
fun MainContent(
    mainId: String,
    provider: ThemeProvider,
    model: DebtPaymentModel,
    sliderState: CollapsedSliderState,
    onConfirm: () -> Unit,
) = Box(
    modifier = Modifier.layoutId(mainId),
    contentAlignment = Alignment.TopStart,
) {
    ResponsiveContainer(
        provider = provider,
        background = provider.colors.backgroundLight,
        content = {
            PaymentBodyColumn(
                model = model,
                provider = provider,
                sliderState = sliderState,
                onConfirm = onConfirm,
            )
        },
    )
}

/**
 * Same id mechanism as MainContent, with xSmall vertical padding around the payment detail footer.
 */
@Composable
fun FooterContent(
    footerId: String,
    data: PaymentDetailData,
    provider: ThemeProvider,
) = Box(
    modifier = Modifier.layoutId(footerId),
    contentAlignment = Alignment.TopStart,
) {
    ResponsiveContainer(
        provider = provider,
        verticalPadding = provider.spacing.xSmall,
        background = provider.colors.backgroundLight,
        content = {
            PaymentDetailFooter(paymentDetailData = data)
        },
    )
}

/**
 * PaymentBox, TotalAmountBox and SliderBox only wrap their content composables in CenteredBox.
 */
@Composable
fun PaymentBox(
    provider: ThemeProvider,
) = CenteredBox {
    PaymentBoxContent(provider)
}

@Composable
fun TotalAmountBox(
    totalAmount: String,
    provider: ThemeProvider,
) = CenteredBox {
    TotalAmountBoxContent(provider, totalAmount)
}

@Composable
fun SliderBox(
    sliderState: CollapsedSliderState,
    onConfirm: () -> Unit,
) = CenteredBox {
    SliderBoxContent(sliderState, onConfirm)
}

/**
 * Takes the full width and centers a column inside it. The content is top-arranged and
 * horizontally centered, and the caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun CenteredBox(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Box(
    modifier = modifier
        .fillMaxWidth(),
    contentAlignment = Alignment.Center,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
