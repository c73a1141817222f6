/*
 * Opening action that starts a coroutine to hide the sheet after three seconds, then calls
 * show(true) on the response.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetOpenAction(
    private val scope: CoroutineScope,
    private val response: BottomSheetResponse,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The wait is launched rather than called directly, so the three-second delay does not
        // hold up show(true).
        scope.launch { bottomSheetAutoDismiss(visibleState) }
        response.show(true)
    }
}
