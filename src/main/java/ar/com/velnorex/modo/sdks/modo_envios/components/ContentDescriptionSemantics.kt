/*
 * Semantics block that sets only the spoken description and leaves the role and every other
 * property untouched.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        contentDescription = description
    }
}
