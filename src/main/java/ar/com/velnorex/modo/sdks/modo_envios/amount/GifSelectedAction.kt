/*
 * Writes the chosen gif string directly into the view model's gif holder, replacing any earlier
 * value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

class GifSelectedAction(
    private val viewModel: AmountViewModel,
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.gif.value = value
    }
}
