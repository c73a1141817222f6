/*
 * Writes typed text into the view model's phone value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.constrainTo
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

class PhoneInputChangeHandler(private val viewModel: NewPhoneViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        val current = viewModel.phoneNumber.value
        // copy keeps the current value's other fields, and the old selection is passed through
        // constrainTo against the new text rather than being reset.
        viewModel.phoneNumber.value = current.copy(
            text = newText,
            selection = current.selection.constrainTo(newText),
        )
    }
}
