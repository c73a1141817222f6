/*
 * Replaces the node's custom accessibility actions with a list holding only the given action,
 * overwriting any list set earlier in the same block.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

class CustomActionsSemantics(
    val action: CustomAccessibilityAction
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.customActions = listOf(action)
    }
}
