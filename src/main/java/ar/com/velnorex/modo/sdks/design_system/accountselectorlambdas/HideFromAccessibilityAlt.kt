/*
 * Public counterpart of HideFromAccessibility: one shared semantics block that marks a node as
 * invisible to accessibility services.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object HideFromAccessibilityAlt : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
