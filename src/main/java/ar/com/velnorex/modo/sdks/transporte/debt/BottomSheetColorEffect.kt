/*
 * Sets the shared sheet color to the theme's light background while the sheet animates toward
 * hidden, undoing the expanded color that BottomSheetToggle sets.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class BottomSheetColorEffect(
    private val transitionState: MutableTransitionState<Boolean>,
    private val themeProvider: ThemeProvider,
    private val sheetColor: MutableState<Color>,
) {
    suspend fun invoke() {
        // This runs only mid-collapse: a settled transition or an expanding target leaves the
        // color untouched.
        if (!transitionState.isIdle && !transitionState.targetState) {
            val bgColor = themeProvider.colors.backgroundLight
            sheetColor.value = bgColor
        }
    }
}
