/*
 * Re-runs Loader with the captured theme, using the composer it is given, when that scope has to
 * be drawn again.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Loader

/** Restarts the Loader composable when its recompose scope is invalidated. */
internal class LoaderLambda(
    private val themeProvider: ThemeProvider,
    private val flag1: Int,
    private val flag2: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        otherFlags: Int
    ) {
        // Only flag1 has its lowest bit set and goes through updateChangedFlags. flag2 is passed
        // on unchanged as the last argument.
        Loader(themeProvider, composer, updateChangedFlags(flag1 or 1), flag2)
    }
}
