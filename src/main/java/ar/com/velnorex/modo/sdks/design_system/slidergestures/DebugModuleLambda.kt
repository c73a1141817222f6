/*
 * Captures a size, a start position, an enabled flag and a click callback, and when invoked as a
 * composable () -> Unit hands them all by name to DebugModule.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.slider.DebugModule

// Class representing a lambda for the DebugModule component
class DebugModuleLambda(
    private val width: Float,
    private val height: Float,
    private val startX: Float,
    private val startY: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onClick is passed along but not run here, so whether it fires, for example while enabled
        // is false, is left to DebugModule.
        DebugModule(
            width = width,
            height = height,
            startX = startX,
            startY = startY,
            enabled = enabled,
            onClick = onClick
        )
    }
}
