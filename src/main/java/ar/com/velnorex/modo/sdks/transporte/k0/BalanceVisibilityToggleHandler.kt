/*
 * Adapts a Boolean callback to the view model's balance visibility update, ignoring the Boolean it
 * receives.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

class BalanceVisibilityToggleHandler(
    private val viewModel: TransportQrViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.updateBalanceVisibility()
    }
}
