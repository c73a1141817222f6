/*
 * Size callback that always copies the measured height into the shared state and then marks the
 * sheet visible.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class BottomSheetWidthSetter(
    private val heightState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        heightState.intValue = size.height
        visibleState.value = true
    }
}
