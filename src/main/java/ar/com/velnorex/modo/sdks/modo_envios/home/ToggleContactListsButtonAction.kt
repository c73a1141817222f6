/*
 * Toggles the view model's contact lists when invoked, the same call as ToggleContactListsAction.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class ToggleContactListsButtonAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleContactLists()
    }
}
