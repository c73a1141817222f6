/*
 * Click callback that asks the view model to validate the entered phone number each time it is
 * invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

class ValidatePhoneAction(private val viewModel: NewPhoneViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validatePhoneNumber()
    }
}
