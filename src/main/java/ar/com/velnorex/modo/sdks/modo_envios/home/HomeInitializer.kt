/*
 * Runs the home screen's first loads in order: feature data, then bank contacts, then the
 * bank-contact visibility check, all inside one suspend call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class HomeInitializer(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadHomeFeaturesData()
        viewModel.loadBankContactData()
        viewModel.canShowBankContacts()
    }
}
