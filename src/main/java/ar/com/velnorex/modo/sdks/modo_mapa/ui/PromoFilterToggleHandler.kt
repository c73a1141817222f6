/*
 * Adapts a Boolean toggle callback into the view model's promo filter update, called once per
 * toggle change.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

/**
 * Handles promotions filter toggle changes.
 */
internal class PromoFilterToggleHandler(
    private val viewModel: MapViewModel
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        viewModel.updateIsPromoFilterActive()
    }
}
