/*
 * Function adapter that writes each IntOffset it receives into the held Compose MutableState, so
 * readers of that state recompose.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

class IntOffsetUpdater(
    val state: MutableState<IntOffset>
) : Function1<IntOffset,Unit> {

    override fun invoke(updatedOffset: IntOffset) {
        state.value = updatedOffset
    }
}
