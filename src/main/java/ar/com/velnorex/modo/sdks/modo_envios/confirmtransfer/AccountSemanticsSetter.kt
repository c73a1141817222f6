/*
 * Turns an account name into semantics for a node: the node becomes a traversal group described by
 * the account-name text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.getYourAccountDescription

class AccountSemanticsSetter(
    private val accountName: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(property: SemanticsPropertyReceiver) {
        // A traversal group makes screen readers move through this node's children together before
        // leaving it.
        property.isTraversalGroup = true
        property.contentDescription = getYourAccountDescription(accountName)
    }
}
