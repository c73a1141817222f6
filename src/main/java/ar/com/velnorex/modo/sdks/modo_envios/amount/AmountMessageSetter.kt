/*
 * Writes a new message into the view model's message holder through a one-argument function, with
 * no checks on the value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

class AmountMessageSetter(
    private val viewModel: AmountViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.message.value = value
    }
}
