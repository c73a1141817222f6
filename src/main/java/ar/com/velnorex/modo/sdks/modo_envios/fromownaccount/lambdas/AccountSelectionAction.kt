/*
 * Binds one account to the selection callback, so a row's no-argument onClick reports that account
 * when tapped.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

internal class AccountSelectionAction(
    private val onAccountSelected: (SelectorAccount) -> Unit,
    private val account: SelectorAccount,
) : () -> Unit {
    override fun invoke() {
        onAccountSelected(account)
    }
}
