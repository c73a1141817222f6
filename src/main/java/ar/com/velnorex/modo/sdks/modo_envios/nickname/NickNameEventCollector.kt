/*
 * Connects the nickname view model's eventFlow to handleEvent, passing along the model, the
 * onEvent callback and navigateOut so the handler can use them; the function is private and
 * suspending.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.handleEvent

private suspend fun NickNameEventCollector(
    model: NickNameViewModel,
    onEvent: (NickNameEvent) -> Unit,
    navigateOut: () -> Unit,
) {
    handleEvent(model.eventFlow, model, onEvent, navigateOut)
}
