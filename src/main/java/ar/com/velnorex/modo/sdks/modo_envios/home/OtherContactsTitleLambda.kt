/*
 * Re-runs OtherContactsListTitle with the captured theme and the composer it is given when the
 * title has to be drawn again.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.OtherContactsListTitle

/** Restarts the OtherContactsListTitle composable when its recompose scope is invalidated. */
internal class OtherContactsTitleLambda(
    private val themeProvider: ThemeProvider,
    private val flag: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        otherFlags: Int
    ) {
        // The captured flag is ORed with 1 and passed through updateChangedFlags, so the call is
        // marked as a forced restart.
        OtherContactsListTitle(themeProvider, composer, updateChangedFlags(flag or 1))
    }
}
