/*
 * Semantics block that marks a node as a traversal group, so accessibility services visit its
 * children together, and gives the node a fixed description.
 */
package ar.com.velnorex.modo.sdks.design_system.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup

class TraversalGroupSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
        receiver.contentDescription = description
    }
}
