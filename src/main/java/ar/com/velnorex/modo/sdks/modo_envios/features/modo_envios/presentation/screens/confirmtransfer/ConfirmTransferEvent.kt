/*
 * Defines one-off events for the confirm-transfer screen; the single case carries the ServiceError
 * to show on the error screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import app.strings.StringDecoder

sealed class ConfirmTransferEvent {
    data class NavigateToErrorScreenEvent(val error: ServiceError) : ConfirmTransferEvent() {
        /**
         * Appends the error and a closing parenthesis after a decoded prefix.
         */
        override fun toString() = "${StringDecoder.decode("GmftT")}$error)"
    }
}
