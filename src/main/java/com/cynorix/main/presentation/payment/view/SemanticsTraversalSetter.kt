/*
 * Shared semantics block that makes a node a traversal group with index 100, above the default 0,
 * so accessibility traversal visits it after default-indexed siblings.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

class SemanticsTraversalSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 100.0F
        receiver.isTraversalGroup = true
    }
    companion object {
        val INSTANCE = SemanticsTraversalSetter()
    }
}
