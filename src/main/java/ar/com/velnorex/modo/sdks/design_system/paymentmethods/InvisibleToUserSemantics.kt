/*
 * Defines a private semantics lambda that hides the node it is applied to from accessibility
 * services.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethods

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private val InvisibleToUserSemantics: SemanticsPropertyReceiver.() -> Unit = {
    invisibleToUser()
}
