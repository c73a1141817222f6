/*
 * Semantics lambda for the payment method section, usable wherever a SemanticsPropertyReceiver
 * block is expected.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodInfoUiModel

/**
 * Semantics block for the payment method section in Compose
 */
class PaymentMethodSemanticsAction(
    private val label: String,
    private val model: PaymentMethodInfoUiModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The fixed index 3f orders this node against the traversal indices of its siblings.
        receiver.traversalIndex = 3f
        // Screen readers hear the label, a space, then the model's accessibility description.
        receiver.contentDescription = "$label ${model.accessibilityDescription}"
        // Marks the node as a traversal group, so its children are read together.
        receiver.isTraversalGroup = true
    }
}
