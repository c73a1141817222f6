/*
 * Captures aliasCBU, the view model and the event callback as fields so that handleEvents can be
 * composed later through Content. The three values are passed through unchanged and in the order
 * handleEvents takes them.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.handleEvents

private class HandleEventsLambda(
    private val aliasCBU: ValidatedAliasCBU,
    private val viewModel: VerifyDataViewModel,
    private val onEvent: (Any?) -> Unit
) {
    @Composable
    fun Content() {
        handleEvents(aliasCBU, viewModel, onEvent)
    }
}
