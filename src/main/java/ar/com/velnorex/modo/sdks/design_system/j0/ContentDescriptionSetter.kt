/*
 * Wraps a fixed string as a semantics lambda, and each invoke writes it as the content description
 * of the receiving semantics node.
 */
package ar.com.velnorex.modo.sdks.design_system.j0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionSetter(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = description
    }
}
