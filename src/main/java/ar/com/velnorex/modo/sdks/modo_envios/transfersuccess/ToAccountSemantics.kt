/*
 * Builds accessibility semantics for the destination-account section. It groups the section for
 * traversal and sets a content description whose wording depends on the transfer type.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.getAccountDescription

internal class ToAccountSemantics(
    private val context: Context,
    private val type: TransferType,
    private val account: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
        receiver.contentDescription =
            context.getString(
                if (type == TransferType.BETWEEN_ACCOUNTS) {
                    R.string.to_own_account_content_description
                } else {
                    R.string.to_account_content_description
                },
                getAccountDescription(account),
            )
    }
}
