/*
 * Action that, when invoked, clears the view model's gif value by setting it to null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class ClearGifAction(private val viewModel: AmountViewModel) : () -> Unit {
    override fun invoke() { viewModel.gif.value = null }
}
