/*
 * Shared stateless semantics block that marks a node as a traversal group with index 0, so screen
 * readers visit it before higher-indexed siblings.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalGroup
import androidx.compose.ui.semantics.traversalIndex

internal object TraversalSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 0f
        receiver.traversalGroup = true
    }
}
