/*
 * Applies one fixed accessibility content description to a semantics receiver, as the lambda
 * object given to Modifier.semantics.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setContentDescription

internal class ContentDescriptionSetter(val description: String) : Function1<SemanticsPropertyReceiver , Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.setContentDescription(description)
    }
}
