/*
 * Builds the accessibility semantics for an account button: the node is announced with the button
 * role and gets a spoken description made from the account name, the description and the
 * balance-hidden flag.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.getAccountDescription
import app.strings.StringDecoder

internal class AccountButtonSemantics(
    val accountName: String,
    val accountDescription: String?,
    val isBalanceHidden: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        // A null description is replaced by a fixed decoded fallback before the call, so
        // getAccountDescription always receives non-null text.
        receiver.contentDescription = getAccountDescription(
            accountName, accountDescription ?: StringDecoder.decode( "GuIT" ), isBalanceHidden)
    }
}
