/*
 * A no-argument callback that requests only the MAIN_ACTIONS home feature from the view model each
 * time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeFeature
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class LoadMainActionsAction(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.getHomeFeatures(HomeFeature.MAIN_ACTIONS)
    }
}
