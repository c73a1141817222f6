/*
 * Suspends for three seconds (3000 ms), then writes false into the given visibility state.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun bottomSheetAutoDismiss(visibleState: MutableState<Boolean>) {
    delay(3000)
    visibleState.value = false
}
