/*
 * Action that, when invoked, delegates straight to the view model's handleContinue with no checks
 * of its own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class ContinueAction(private val viewModel: AmountViewModel) : () -> Unit {
    override fun invoke() { viewModel.handleContinue() }
}
