/*
 * Builds the semantics for an account dropdown as a reusable function object: a click action
 * labeled with clickLabel whose handler runs onClick and returns true, a content description
 * produced by getAccountDescription from accountDescription, and traversal grouping so screen
 * readers visit the node's children together.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.getAccountDescription

internal class AccountDropdownSemantics(
    val clickLabel: String,
    val accountDescription: String,
    val onClick: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            onClick(
                label = clickLabel,
                action = ClickHandler(onClick),
            )
            contentDescription = getAccountDescription(accountDescription, "", false)
            isTraversalGroup = true
        }
    }
}
