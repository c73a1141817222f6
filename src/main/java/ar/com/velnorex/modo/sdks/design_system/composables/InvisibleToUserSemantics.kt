/*
 * Semantics block that marks its node invisibleToUser, hiding it from accessibility services;
 * being an object, one shared instance serves every caller.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            invisibleToUser()
        }
    }
}
