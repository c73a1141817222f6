/*
 * Toggles the view model's contact lists each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class ToggleContactListsAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleContactLists()
    }
}
