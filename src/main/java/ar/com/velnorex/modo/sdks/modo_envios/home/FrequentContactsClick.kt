/*
 * No-argument click action that asks the view model for the frequent-contacts home feature each
 * time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeFeature
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class FrequentContactsClick(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getHomeFeatures(HomeFeature.FREQUENT_CONTACTS)
    }
}
