/*
 * Marks its node invisibleToUser so accessibility services skip it; the single object instance is
 * reused wherever this block is applied.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object LoadingBalanceInvisibleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            invisibleToUser()
        }
    }
}
