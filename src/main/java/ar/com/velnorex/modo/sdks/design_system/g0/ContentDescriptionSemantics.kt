/*
 * Semantics block that marks a node as a traversal group and sets its content description to the
 * given text.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * Adds [description] as Compose Node semantics.
 */
class ContentDescriptionSemantics(val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // As a traversal group, the node's children are visited together by accessibility
        // traversal.
        receiver.isTraversalGroup = true
        receiver.contentDescription = description
    }
}
