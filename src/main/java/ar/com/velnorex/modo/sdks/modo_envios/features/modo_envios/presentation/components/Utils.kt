/*
 * Reads the bottom inset of the system bars as a Dp value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun getBottomInset(): Dp {
    // getBottom returns pixels, so the current density converts it to Dp.
    val bottomHeight = WindowInsets.systemBars.getBottom(LocalDensity.current)
    return LocalDensity.current.toDp(bottomHeight)
}
