/*
 * A callable wrapper where every invoke calls the view model's initialize again, with no once-only
 * check here.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

class HomeInitializer2(
    private val viewModel: HomeViewModel
) {
    operator fun invoke() {
        viewModel.initialize()
    }
}
