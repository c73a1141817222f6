/*
 * Maps one home feature to the view-model load it needs; the contacts case is gated on the
 * permission flag and any other feature is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeFeature
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class HomeFeatureLoader(
    private val feature: HomeFeature,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        when (feature) {
            // These three features share one loader and pass the feature through, so the view
            // model decides what to fetch for each.
            HomeFeature.ALL, HomeFeature.FREQUENT_CONTACTS, HomeFeature.MAIN_ACTIONS -> viewModel.loadHomeFeaturesData(feature)
            HomeFeature.CONTACTS -> {
                // Contacts are only loaded once no permission is pending.
                if (viewModel.needsContactPermission.value.not()) {
                    viewModel.loadContactData()
                }
            }

            else -> {
                // Nothing to load for other features.
            }
        }
    }
}
