package ar.com.velnorex.modo.sdks.design_system.q0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Function reference that assigns [description] to a semantic node,
 * making it accessible to assistive technologies like screen readers.
 */
fun ContentDescriptionSemantics(description: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = description
}
