/*
 * Immutable UI state for the verify-data screen. The defaults give an enabled button, no error,
 * the radio section selected, no loading and no alias yet.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

data class VerifyDataState(
    val isButtonDisabled: Boolean = false,
    val error: ServiceError? = null,
    val isRadioButtonSectionSelected: Boolean = true,
    val isLoading: Boolean = false,
    val aliasCBU: ValidatedAliasCBU? = null,
)
