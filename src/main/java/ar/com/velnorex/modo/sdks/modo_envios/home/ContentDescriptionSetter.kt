/*
 * Builds a semantics block that sets the given title as the node's accessibility content
 * description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private fun ContentDescriptionSetter(
    title: String
): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = title
}
