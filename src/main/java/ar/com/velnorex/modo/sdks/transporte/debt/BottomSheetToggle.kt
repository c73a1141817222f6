/*
 * Flips the shared bottom-sheet transition target and keeps the call-to-action label and the sheet
 * color in step with it, logging an analytics event with the trip count on each expansion.
 * DebtScreenContent2 passes one instance to the dim overlay, the sheet and the bottom bar, so
 * every visibility change goes through this code and the same transitionState.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt.DebtAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

class BottomSheetToggle(
    private val transitionState: MutableTransitionState<Boolean>,
    private val themeProvider: ThemeProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val uiState: UiState,
    private val ctaTextResId: MutableIntState,
    private val sheetColor: MutableState<Color>,
) : (Boolean) -> Unit {
    // Collapses the sheet when asked to or when it is already expanded; otherwise expands it
    override fun invoke(collapse: Boolean) {
        // The expand branch runs only when collapse is false and the target is false, so
        // invoke(false) toggles and invoke(true) always collapses.
        if (collapse == true || transitionState.targetState) {
            transitionState.targetState = false
            ctaTextResId.intValue = R.string.bottom_cta_text_collapsed
        } else {
            transitionState.targetState = true
            val bgHomeSection = themeProvider.colors.backgroundHomeSection
            // The expanded color is written here, and BottomSheetColorEffect replaces it with the
            // light background while the collapse animates.
            sheetColor.value = bgHomeSection
            ctaTextResId.intValue = R.string.bottom_cta_text_expanded
            // The casts need uiState to be Success holding a DebtModel, and any other state throws
            // ClassCastException; DebtScreenContent2 builds this toggle only in its Success
            // branch.
            analyticsHelper.log(
                DebtEvent.DEBT_BOTTOM_SHEET_DISPLAYED,
                DebtAnalyticsMapper.mapDebtBottomSheetDisplayed(
                    ((uiState as UiState.Success).data as DebtModel).debtsData.tripList.size
                ),
            )
        }
    }
}
