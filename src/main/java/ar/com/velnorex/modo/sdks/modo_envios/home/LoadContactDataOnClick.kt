/*
 * Click action that loads contact data only while the view model's needsContactPermission flag is
 * false. Otherwise the click does nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class LoadContactDataOnClick(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.needsContactPermission.value) {
            viewModel.loadContactData()
        }
    }
}
