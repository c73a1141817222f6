/*
 * Semantics block that makes a node read as one button: it groups its children for traversal,
 * gives it the Button role, and sets the given description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

class ButtonSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    with(receiver) {
      // Marking it a traversal group makes accessibility services visit the node's children
      // together instead of mixing them with neighbouring nodes.
      isTraversalGroup = true
      role = Role.Button
      contentDescription = description
    }
  }
}
