/*
 * Copies a non-null message into the view model's helperText state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel

class HelperTextUpdater(val viewModel: AliasCBUViewModel) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // A null message leaves the current helper text unchanged. An empty string is still
        // written and replaces it.
        if (message != null) {
            viewModel.helperText.value = message
        }
    }
}
