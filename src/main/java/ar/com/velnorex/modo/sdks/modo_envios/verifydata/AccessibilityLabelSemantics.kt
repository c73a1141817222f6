/*
 * Supplies a Compose semantics block that gives a list row the label held in its description
 * model, so the row is announced through that one label.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel

internal class AccessibilityLabelSemantics(private val infoDescription: ListInfoDescriptionModel) :
    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Making the row a traversal group keeps its children together in screen-reader traversal
        // order.
        receiver.isTraversalGroup = true
        receiver.contentDescription = infoDescription.accessibilityLabel
    }
}
