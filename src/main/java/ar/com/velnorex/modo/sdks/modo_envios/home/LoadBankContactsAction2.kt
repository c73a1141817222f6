/*
 * Callback object that, when invoked, asks the HomeViewModel to load bank contact data. It keeps
 * no state besides the view model reference.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

class LoadBankContactsAction2(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadBankContactData()
    }
}
