/*
 * Packages a DynamicSpacer call with its modifier and theme provider as a (Composer, Int) -> Unit
 * value, so spacing can be passed wherever a composable slot is expected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.DynamicSpacer

internal class DynamicSpacerLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        DynamicSpacer(modifier, themeProvider)
    }
}
