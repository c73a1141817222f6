/*
 * Holds a position as Compose state, so readers recompose and effects keyed on it restart when it
 * is replaced.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset

class CollapsedSliderState(
    initialPosition: IntOffset = IntOffset.Zero
) {
    var position by mutableStateOf(initialPosition)
}
