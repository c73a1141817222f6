/*
 * Applies accessibility semantics taken from a ListInfoDescriptionModel, packaged as a lambda
 * object that semantics modifiers can accept.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalGroup

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel

class ListInfoSemanticsLambda(
    private val description: ListInfoDescriptionModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // Screen readers finish this node's children before moving on to its siblings.
            traversalGroup = true
            // The spoken label comes straight from the model's accessibilityLabel.
            contentDescription = description.accessibilityLabel
        }
    }
}
