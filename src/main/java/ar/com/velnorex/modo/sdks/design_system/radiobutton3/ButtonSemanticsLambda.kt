/*
 * Builds a semantics block that labels a node with the given content description and gives it the
 * Button role, so accessibility services announce it as a button with that text.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import kotlin.jvm.internal.Lambda

class ButtonSemanticsLambda(
    private val contentDescription: String
) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = contentDescription
        semanticsPropertyReceiver.role = Role.Button
    }
}
