/*
 * One-off events sent by the verify-data screen; the only event carries the validated alias/CBU
 * into the next screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

sealed class VerifyDataEvent {
    data class NavigateToNextScreenEvent(
        val validatedAliasCBU: ValidatedAliasCBU,
    ) : VerifyDataEvent()
}
