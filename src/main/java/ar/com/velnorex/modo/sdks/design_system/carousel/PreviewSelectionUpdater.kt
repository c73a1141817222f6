/*
 * Clears the loading-balance flag on the account whose id matches the selected id. It then
 * replaces the state's list with a newly built one, so observers reading the state see the change.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel

internal class PreviewSelectionUpdater(
    private val accountsState: MutableState<List<AccountSelectorModel>>,
    private val selectedIdState: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        val updated = accountsState.value.map { item ->
            if (item.accountId == selectedIdState.value) {
                item.copy(isLoadingBalance = false)
            } else {
                item
            }
        }
        // Assigning a new list rather than changing items in place is what gives the MutableState
        // a new value.
        accountsState.value = updated
    }
}
