/*
 * Function-type class usable as a semantics block; each call writes the description captured at
 * construction.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets the given content description.
 */
internal class ContentDescriptionSetter(
    private val contentDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Runs when Compose builds the node's semantics, so no work happens at construction.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
    }
}
