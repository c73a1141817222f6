/*
 * Semantics block that announces a caller-supplied state description alongside the button role,
 * traversal grouping and content description. Both strings are captured at construction, so a new
 * instance is needed whenever either one changes.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

@Suppress("MemberNameEqualsClassName")
internal class ButtonStateSemantics(
    private val contentDescription: String,
    private val stateDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Runs against the receiver each time the block is applied. The four assignments set
     * independent properties, so their order has no effect.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            this.contentDescription = this@ButtonStateSemantics.contentDescription
            this.role = Role.Button
            this.isTraversalGroup = true
            this.stateDescription = this@ButtonStateSemantics.stateDescription
        }
    }
}
