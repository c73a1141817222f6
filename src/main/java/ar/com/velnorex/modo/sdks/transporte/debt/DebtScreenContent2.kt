/*
 * Renders the debt screen body for the current UiState: always a header, then an error screen, a
 * loading indicator, or the debt content with an expandable bottom sheet. In the success case it
 * creates a BottomSheetToggle and hands that one instance to the dim overlay, the sheet and the
 * bottom bar. Every visibility change therefore updates the shared transition state, CTA label and
 * sheet color in one place. Analytics events are logged for the error display, the first
 * successful display, sheet expansion and CTA taps.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.layoutId

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRipple
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt.DebtAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.BottomSheet
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.ScreenLoading
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.BottomContent
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.ContentScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.TopSection
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * All mutable holders come from the caller and are only read and written here, so this class can
 * be rebuilt on every composition without losing the sheet position, label, color or logged flag.
 */
class DebtScreenContent2(
    private val themeProvider: ThemeProvider,
    private val onBackClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val changedFlags: Int,
    private val uiState: UiState,
    private val displayLogged: MutableState<Boolean>,
    private val analyticsHelper: AnalyticsHelper,
    private val transitionState: MutableTransitionState<Boolean>,
    private val interactionSource: MutableInteractionSource,
    private val ctaTextResId: MutableIntState,
    private val sheetColor: MutableState<Color>,
    private val onCtaClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // TopSection is emitted before the when, so the header shows in every state, including
        // loading and error.
        TopSection(themeProvider, onBackClick, onInfoClick)
        when (uiState) {
            is UiState.Error -> {
                val errorState = uiState.errorState
                // The Logger is resolved from Koin's root scope through GlobalContext, and
                // remember with constant keys keeps the first instance across recompositions.
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                val logger = remember(null, null) { rootScope.get<Logger>() }
                logger.error(StringDecoder.decode("GMRY"), errorState.message)
                analyticsHelper.log(
                    DebtEvent.DEBT_ERROR_SCREEN_SHOWED,
                    DebtAnalyticsMapper.mapDebtErrorScreenShowed(
                        errorState
                    )
                )
                ErrorScreen(errorState)
            }

            is UiState.Loading -> ScreenLoading(themeProvider = themeProvider)
            is UiState.Success -> {
                // A new toggle is built on each composition of this branch, but it holds no state
                // of its own, only the shared holders passed in.
                val setBottomSheetVisibility = BottomSheetToggle(
                    transitionState =  transitionState,
                    themeProvider =  themeProvider,
                    analyticsHelper =  analyticsHelper,
                    uiState = uiState,
                    ctaTextResId = ctaTextResId,
                    sheetColor = sheetColor
                )

                // The screen display is logged only once
                if (!displayLogged.value) {
                    // displayLogged is a MutableState supplied by the caller, so the flag outlives
                    // recompositions of this class, and the event carries the bank data and total
                    // debt.
                    analyticsHelper.log(
                        DebtEvent.DEBT_SCREEN_DISPLAYED,
                        DebtAnalyticsMapper.mapDebtScreenDisplayed(
                            (uiState.data as DebtModel).bankData,
                            (uiState.data as DebtModel).debtsData.totalDebt
                        )
                    )
                    // The flag is set after the log so that later recompositions skip the block.
                    displayLogged.value = true
                }
                // layoutId is how a ConstraintSet from constraintlayout.compose finds and
                // positions this child.
                Box(modifier = Modifier.layoutId(StringDecoder.decode("GMRE")), contentAlignment = Alignment.TopStart) {
                    ContentScreen(data = uiState.data as DebtModel, themeProvider = themeProvider)
                }
                // Checking targetState instead of currentState shows the overlay as soon as
                // expansion is requested and removes it as soon as collapse starts. Tapping it
                // calls invoke(false), which collapses because the target is already true.
                if (transitionState.targetState) {
                    // Dimmed overlay over the content while the bottom sheet is expanded
                    Box(
                        modifier = Modifier
                            .layoutId(StringDecoder.decode("GMRD"))
                            .background(Color.Black.copy(alpha = 0.35f))
                            .clickableWithoutRipple(
                                interactionSource = interactionSource,
                            ) { setBottomSheetVisibility.invoke(false) }
                    )
                }
                // The sheet shares the same toggle, but its container color is fixed to the
                // expanded background and is not read from sheetColor.
                BottomSheet(
                    transitionState = transitionState,
                    onSetVisibility = setBottomSheetVisibility,
                    containerColor = themeProvider.colors.backgroundHomeSection
                ) {
                    BottomSheetContent(
                        themeProvider = themeProvider,
                        uiState = uiState
                    )
                }
                Column(
                    modifier = Modifier.layoutId(StringDecoder.decode("GMRM")),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The divider shows only when the sheet is fully collapsed. While it animates
                    // in either direction, or is expanded, one of the two states is true and the
                    // divider is hidden.
                    if (!transitionState.currentState && !transitionState.targetState)
                        HorizontalDivider(color = themeProvider.colors.gray20)
                    // Reading ctaTextResId.intValue and sheetColor.value here makes the bar
                    // recompose when the toggle writes them. A fresh DebtButtonTapListener is
                    // built on each composition.
                    BottomContent(
                        themeProvider = themeProvider,
                        totalDebt = (uiState.data as DebtModel).debtsData.totalDebt,
                        ctaText = stringResource(id = ctaTextResId.intValue),
                        onButtonTap = DebtButtonTapListener(
                        analyticsHelper =  analyticsHelper,
                        uiState = uiState,
                        onTap = onCtaClick
                    ),
                        onSetVisibility = setBottomSheetVisibility,
                        sheetColor = sheetColor.value
                    )
                }
            }
        }
    }
}
