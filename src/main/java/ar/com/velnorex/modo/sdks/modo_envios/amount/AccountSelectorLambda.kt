/*
 * Wraps a call to AccountSelector with a fixed state, account, shared selection flag and click
 * callback, so it can be passed around as a composable () -> Unit value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState

/**
 * selected is a MutableState passed through as-is, so AccountSelector and the code that created
 * this wrapper share the same flag.
 */
internal class AccountSelectorLambda(
    private val state: AmountViewState,
    private val account: SelectorAccount,
    private val selected: MutableState<Boolean>,
    private val onSelect: (Boolean) -> Unit,
) : @Composable () -> Unit {
    /**
     * Each composition forwards the four constructor values unchanged and adds no behaviour of its
     * own.
     */
    @Composable
    override fun invoke() =
        AccountSelector(
            state = state,
            account = account,
            isSelected = selected,
            onClick = onSelect,
        )
}
