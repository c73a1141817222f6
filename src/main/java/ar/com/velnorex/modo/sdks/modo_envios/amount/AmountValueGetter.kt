/*
 * Function object that returns the view model's current amount string, read fresh on every call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

class AmountValueGetter(
    private val viewModel: AmountViewModel
) : () -> String {

    override fun invoke() = viewModel.amount.value
}
