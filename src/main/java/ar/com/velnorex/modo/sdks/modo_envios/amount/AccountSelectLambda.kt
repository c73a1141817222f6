/*
 * Click handler for one account row: it passes the bound account to the selection callback and
 * then calls the dismiss callback with false.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

internal class AccountSelectLambda(
    private val onSelect: (SelectorAccount) -> Unit,
    private val account: SelectorAccount,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Selection is reported before onDismiss runs.
        onSelect.invoke(account)
        onDismiss.invoke(false)
    }
}
