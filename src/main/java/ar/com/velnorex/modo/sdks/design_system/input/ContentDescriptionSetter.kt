/*
 * Semantics lambda that writes one fixed content description onto whichever node's semantics block
 * it is applied to.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSetter(
    val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
    }
}
