/*
 * Builds accessibility semantics for the source-account section. It marks the node as a traversal
 * group and sets its content description from a formatted string resource.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.getAccountDescription

internal class FromAccountSemantics(
    private val context: Context,
    private val account: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A traversal group lets screen readers move through this section's children together
        // before leaving it.
        receiver.isTraversalGroup = true
        // The account string goes through getAccountDescription before it becomes the resource's
        // format argument.
        receiver.contentDescription =
            context.getString(
                R.string.from_account_content_description,
                getAccountDescription(account)
            )
    }
}
