/*
 * Runs alias/CBU validation through the view model's use case, passing false as its second
 * argument. A successful response with an item goes to the onValidated callback, and any error
 * triggers navigation to the error screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

class ValidateAliasCbuCoroutine(
    private val viewModel: HomeViewModel,
    private val alias: String,
    private val onValidated: (ValidatedAliasCBU) -> Unit,
) {
    suspend fun validate() {
        val validateAliasCBUResponse = viewModel.validateAliasCBUUseCase(alias, false)
        if (validateAliasCBUResponse.isSuccess) {
            validateAliasCBUResponse.item?.let { cbu ->
                onValidated(cbu)
            }
        }
        // Checked separately from isSuccess, so a response that carries both an item and an error
        // fires both the callback and the error navigation.
        validateAliasCBUResponse.error?.let { errorTransferInfo ->
            viewModel.emitEvent(HomeEvent.NavigateToErrorScreenEvent(errorTransferInfo))
        }
    }
}
