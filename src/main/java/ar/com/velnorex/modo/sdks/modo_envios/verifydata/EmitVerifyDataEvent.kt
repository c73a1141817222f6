package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel

/** Emits the event on the view model's mutable event flow. */
public suspend fun emitVerifyDataEvent(viewModel: VerifyDataViewModel, event: VerifyDataEvent) {
  // Writes to the backing flow directly, so the event reaches that flow's collectors.
  viewModel._eventFlow.emit(event)
}
