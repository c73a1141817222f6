package ar.com.velnorex.modo.sdks.design_system.q0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Function receiver that marks a component/node as invisible to semantic accessibility tools.
 *
 * This is typically applied to decorative or non-interactive UI elements that should be ignored
 * by assistive technologies such as screen readers.
 */
val InvisibleToUserSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.invisibleToUser()
}
