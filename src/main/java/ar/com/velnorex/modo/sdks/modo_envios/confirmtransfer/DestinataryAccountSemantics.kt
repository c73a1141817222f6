/*
 * Semantics block for the destinatary account: it marks the node as one traversal group and
 * announces a description derived from the account number.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.getDestinataryAccountDescription

/**
 * Semantics block that groups the destinatary account and describes it.
 */
internal class DestinataryAccountSemantics(
    private val accountNumber: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Makes screen readers visit the node's children together before moving on.
        receiver.isTraversalGroup = true
        receiver.contentDescription = getDestinataryAccountDescription(accountNumber)
    }
}
