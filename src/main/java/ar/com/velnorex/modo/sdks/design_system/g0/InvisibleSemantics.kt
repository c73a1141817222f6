/*
 * Semantics block that marks a node invisible to the user through invisibleToUser, suppressing
 * that call's deprecation warning.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object InvisibleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        @Suppress("DEPRECATION")
        receiver.invisibleToUser()
    }
}
