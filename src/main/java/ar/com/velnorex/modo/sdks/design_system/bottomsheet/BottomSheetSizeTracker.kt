/*
 * Size callback that copies each measured height into a shared int state while the measured flag
 * is still false.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class BottomSheetSizeTracker(
    private val heightState: MutableIntState,
    private val isMeasured: MutableState<Boolean>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val measuredHeight = size.height
        // Once isMeasured is true, later sizes are ignored; nothing in this class sets that flag.
        if (!isMeasured.value) {
            heightState.intValue = measuredHeight
        }
    }
}
