/*
 * Positioning callback that reads the layout's position in the window and passes it on as whole
 * pixels when a listener is given.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset

internal class PositionInWindowCallback(
    private val onPositioned: ((IntOffset) -> Unit)?,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        coordinates.positionInWindow()
            .also { offset ->
                onPositioned?.invoke(
                    IntOffset(
                        offset.x.toInt(),
                        offset.y.toInt(),
                    ),
                )
            }
    }
}
