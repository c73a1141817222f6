/*
 * Suspends while the NewPhoneEvent is emitted into the view model's _eventFlow; the function is
 * private to this file.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

private suspend fun NewPhoneEventEmitter(model: NewPhoneViewModel, result: NewPhoneEvent) {
    model._eventFlow.emit(result)
}
