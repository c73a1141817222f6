/*
 * Semantics block that sets the phone field's accessibility description from the current text in
 * the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

class PhoneContentDescription(
    private val viewModel: NewPhoneViewModel,
    private val emptyPhoneDescription: String,
    private val filledPhoneDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver,
    ) {
        // Only emptiness is checked. An empty string picks emptyPhoneDescription, while any text,
        // even a single digit, picks filledPhoneDescription.
        receiver.contentDescription =
            if (viewModel.phoneNumber.value.text.isEmpty()) {
                emptyPhoneDescription
            } else {
                filledPhoneDescription
            }
    }
}
