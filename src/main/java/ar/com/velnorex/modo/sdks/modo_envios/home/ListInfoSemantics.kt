/*
 * A semantics block for a list info element. It marks the node as a traversal group, so
 * accessibility services move through its children together, and uses the model's accessibility
 * label as its content description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel

class ListInfoSemantics(
    private val model: ListInfoDescriptionModel
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
        receiver.contentDescription = model.accessibilityLabel
    }
}
