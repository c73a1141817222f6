/*
 * Semantics block that hides the node it is applied to from accessibility services such as screen
 * readers.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserSemantics :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
