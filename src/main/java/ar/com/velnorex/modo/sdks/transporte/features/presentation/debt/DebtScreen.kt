/*
 * Shows a debt summary screen. DebtScreen connects a DebtViewModel's UI state and events to the
 * stateless DebtContentScreen, which places a top bar, the debt title and a bottom call-to-action
 * area in a ConstraintLayout. The view model is initialized and its debt events are collected when
 * the screen enters composition. The content and bottom areas are composed only for
 * UiState.Success. The layout ids "top", "content" and "bottom" set by the children must match the
 * ConstraintSet references, or those children are not positioned by it.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.debt

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.layoutId
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountType
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Shows the title and the CTA text in a responsive container. A title tap always reports true to
 * onTitleClick, with no ripple because indication is null, while the CTA keeps the default
 * clickable indication.
 */
@Composable
private fun BottomContent(
    themeProvider: ThemeProvider,
    title: String,
    ctaText: String,
    onCtaClick: () -> Unit,
    onTitleClick: (Boolean) -> Unit,
    backgroundColor: Color,
) {
    // Remembered so the title's clickable keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    ResponsiveContainer(
        provider = themeProvider,
        verticalPadding = themeProvider.spacing.medium,
        background = backgroundColor,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.medium)) {
            BasicText(
                text = title,
                modifier =
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        onTitleClick(true)
                    },
            )
            BasicText(
                text = ctaText,
                modifier = Modifier.clickable(onClick = onCtaClick),
            )
        }
    }
}

/**
 * Stateful entry point. The view model and theme provider default to Koin lookups, so callers and
 * previews can pass their own instances instead.
 */
@Composable
fun DebtScreen(
    viewModel: DebtViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
    onBack: () -> Unit,
    onPayment: () -> Unit,
    navController: NavHostController,
) {
    val uiState by viewModel.uiState.collectAsState()

    // Both effects are keyed on Unit, so each runs once when the screen enters composition and is
    // not restarted by recomposition. They run in separate coroutines, so one suspending does not
    // delay the other.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    LaunchedEffect(Unit) {
        viewModel.collectDebtEvents(navController)
    }

    // System back uses the same onBack callback as the top bar's back action.
    BackHandler(onBack = onBack)

    // The top bar's help action is routed to onPayment, and the CTA calls
    // validateFundsAndStartPayment on the view model.
    DebtContentScreen(
        uiState = uiState,
        themeProvider = themeProvider,
        onBack = onBack,
        onInfoClick = onPayment,
        onCtaClick = viewModel::validateFundsAndStartPayment,
    )
}

/**
 * Renders the screen from a given UiState without owning data loading, so it can be driven
 * directly by previews.
 */
@Composable
fun DebtContentScreen(
    uiState: UiState<DebtModel>,
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
    onInfoClick: () -> Unit,
    onCtaClick: () -> Unit,
) {
    val analyticsHelper: AnalyticsHelper = get()
    // Starts collapsed (false). Each title tap sets targetState to the opposite of currentState.
    val sheetState = remember { MutableTransitionState(false) }
    // Holds a string resource id rather than text. stringResource resolves it at composition,
    // starting from the collapsed label.
    var buttonText by remember { mutableIntStateOf(R.string.bottom_cta_text_collapsed) }
    // Starts as the theme's backgroundLight and is reset to that color by the effect below
    // whenever the transition is idle.
    var bottomSheetColor by remember { mutableStateOf(themeProvider.colors.backgroundLight) }
    val interactionSource = remember { MutableInteractionSource() }
    val isScreenLoggedSuccessfully = remember { mutableStateOf(false) }

    // Top bar, scrollable content and bottom sheet, stacked vertically.
    val constraints =
        ConstraintSet {
            val topRef = createRefFor("top")
            val contentRef = createRefFor("content")
            val bottomRef = createRefFor("bottom")
            constrain(topRef) {
                top.linkTo(parent.top)
            }
            // Content stretches between the bottom of the top section and the top of the bottom
            // section. For example, on an 800-pixel-tall screen with a 100-pixel top and a
            // 200-pixel bottom, the content gets 500 pixels.
            constrain(contentRef) {
                top.linkTo(topRef.bottom)
                bottom.linkTo(bottomRef.top)
                height = Dimension.fillToConstraints
            }
            constrain(bottomRef) {
                bottom.linkTo(parent.bottom)
            }
        }

    ConstraintLayout(
        constraintSet = constraints,
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = themeProvider.colors.backgroundLight),
    ) {
        TopSection(themeProvider = themeProvider, onBack = onBack, onHelp = onInfoClick)

        // Loading and error states leave only the top section visible, because content and bottom
        // are composed only on Success.
        if (uiState is UiState.Success) {
            Box(modifier = Modifier.layoutId("content")) {
                ContentScreen(
                    model = uiState.data,
                    themeProvider = themeProvider,
                )
            }
            Box(modifier = Modifier.layoutId("bottom")) {
                BottomContent(
                    themeProvider = themeProvider,
                    title = stringResource(R.string.title_debt_screen_single_bank),
                    ctaText = stringResource(buttonText),
                    onCtaClick = onCtaClick,
                    onTitleClick = { sheetState.targetState = !sheetState.currentState },
                    backgroundColor = bottomSheetColor,
                )
            }
        }
    }

    // Restarts whenever the idle flag, the current state or the target state changes, so the color
    // is reapplied each time a transition settles.
    LaunchedEffect(
        key1 = sheetState.isIdle,
        key2 = sheetState.currentState,
        key3 = sheetState.targetState,
    ) {
        if (sheetState.isIdle) {
            bottomSheetColor = themeProvider.colors.backgroundLight
        }
    }
}

/**
 * Chooses the multi-bank title, with the bank name inserted into its format argument, when the
 * user has several banks. Otherwise it uses the single-bank title, which has no arguments.
 */
@Composable
fun ContentScreen(
    model: DebtModel,
    themeProvider: ThemeProvider,
){
    val title =
        if (model.bankData.isMultiBankUser) {
            stringResource(
                R.string.title_debt_screen_multi_bank,
                model.bankData.bankName,
            )
        } else {
            stringResource(
                R.string.title_debt_screen_single_bank,
            )
        }

    ResponsiveContainer(
        provider = themeProvider,
        background = themeProvider.colors.backgroundLight,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.medium)) {
            BasicText(text = title)
        }
    }
}

/**
 * Builds a fixed DebtModel from decoded literal strings and an empty debts list, then renders it
 * as a Success state with no-op callbacks.
 */
@DevicesPreview
@Composable
fun DebtContentScreenPreview() {
    val themeProvider = initMockThemeProviderForPreview()

    val accountData =
        AccountModel(
            StringDecoder.decode("GMmY"),
            StringDecoder.decode("GMmz"),
            StringDecoder.decode("GMmC"),
            AccountType.SAVINGS,
            StringDecoder.decode("GMmR"),
            StringDecoder.decode("GMm0"),
            null,
            StringDecoder.decode("GMms"),
            StringDecoder.decode("GMmd"),
            null,
            false,
            false,
            StringDecoder.decode("GMmI"),
        )

    val debtsData = DebtModel.DebtsData(StringDecoder.decode("GMmv"), emptyList())
    val debtModel = DebtModel(StringDecoder.decode("GMmr"), accountData, debtsData)

    DebtContentScreen(
        uiState = UiState.Success(debtModel),
        themeProvider = themeProvider,
        onBack = {},
        onInfoClick = {},
        onCtaClick = {},
    )
}

/**
 * Tagged "top" so the ConstraintSet anchors it to the parent's top. The status bar is tinted with
 * the screen background, and the help action is enabled and forwards to onHelp.
 */
@Composable
fun TopSection(
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    Column(modifier = Modifier.layoutId("top")) {
        TransparentStatusBar(
            color = themeProvider.colors.backgroundLight,
        )
        TopBar(
            themeProvider = themeProvider,
            title = stringResource(R.string.top_bar_title_qr_screen),
            onBack = onBack,
            hasHelpAction = true,
            onHelp = onHelp,
        )
    }
}
