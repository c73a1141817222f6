package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel

// The event flow is a SharedFlow, so collecting never completes normally.
private suspend fun EventCollectorSuspend(
    viewModel: VerifyDataViewModel,
    onEvent: (Any?) -> Unit,
    aliasCBU: ValidatedAliasCBU,
    aliasCBUState: State<AliasCBUState>
) = viewModel.eventFlow.collect(
    VerifyDataCollector(onEvent, aliasCBU, aliasCBUState)
)
