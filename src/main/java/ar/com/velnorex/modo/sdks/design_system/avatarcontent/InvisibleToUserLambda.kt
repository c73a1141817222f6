/*
 * Semantics block, shared as a single object, that marks the node it is applied to as invisible to
 * accessibility services.
 */
package ar.com.velnorex.modo.sdks.design_system.avatarcontent

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object InvisibleToUserLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Marks only this node; nothing else is set on the receiver.
        semantics.invisibleToUser()
    }
}
