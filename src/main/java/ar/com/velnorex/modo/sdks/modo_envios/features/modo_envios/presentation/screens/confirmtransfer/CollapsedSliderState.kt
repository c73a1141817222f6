/*
 * Holds a slider's offset in Compose snapshot state, so composables that read position recompose
 * whenever it is reassigned.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset

class CollapsedSliderState(initialPosition: IntOffset = IntOffset.Zero) {
    var position by mutableStateOf(initialPosition)
}
