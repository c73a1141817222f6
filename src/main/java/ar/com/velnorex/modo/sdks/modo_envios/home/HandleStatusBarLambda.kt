/*
 * Re-runs HandleStatusBar with the dark-mode flag, colour value and theme that were captured when
 * the object was built, and passes the composer it is given.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HandleStatusBar

/** Restarts the HandleStatusBar composable when its recompose scope is invalidated. */
internal class HandleStatusBarLambda(
    private val isDarkMode: Boolean,
    private val colorValue: ULong,
    private val themeProvider: ThemeProvider,
    private val flag1: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        otherFlags: Int
    ) {
        // The captured flags are used and ORed with 1, which sets the lowest bit of the changed
        // mask, and then passed through updateChangedFlags so the restarted call does not skip.
        HandleStatusBar(isDarkMode, colorValue, themeProvider, composer, updateChangedFlags(flag1 or 1))
    }
}
