/*
 * Exposes the view model's current message as a no-argument function that reads the value fresh on
 * every call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

class AmountMessageGetter(
    private val viewModel: AmountViewModel
) : () -> String {
    override fun invoke(): String {
        return viewModel.message.value
    }
}
