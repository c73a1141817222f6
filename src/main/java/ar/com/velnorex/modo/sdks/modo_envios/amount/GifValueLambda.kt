/*
 * Supplies the view model's current gif string on demand.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class GifValueLambda(private val viewModel: AmountViewModel) : () -> String {
    /**
     * Reads gif.value on each call, so callers get the value at call time rather than at
     * construction.
     */
    override fun invoke() = viewModel.gif.value
}
