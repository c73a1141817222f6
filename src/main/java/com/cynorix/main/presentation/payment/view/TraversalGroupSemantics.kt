/*
 * Marks a node as an accessibility traversal group with traversal index 1, so its children are
 * read together after siblings with a lower index.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

object TraversalGroupSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.traversalIndex = 1f
        semantics.isTraversalGroup = true
    }
}
