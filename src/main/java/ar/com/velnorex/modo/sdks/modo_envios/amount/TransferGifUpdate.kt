/*
 * Suspending string handler that stores a URL as the gif of the view model's transfer state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

import kotlinx.coroutines.flow.update

internal class TransferGifUpdate(private val viewModel: AmountViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) =
        viewModel._transferState.update {
            it.copy(gif = url)
        }
}
