/*
 * Defines the events the on-hold success screen sends to its caller: one ends the module with
 * finish data and a result type, the other asks to share a link.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold

import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData

internal sealed class SuccessOnHoldEvent {
    /**
     * Carries both the finish payload and the ResultType, so the caller knows how the module ended
     * and what data to return.
     */
    data class DismissModule(val data: FinishModuleData, val type: ResultType) : SuccessOnHoldEvent()
    data class ShareLink(val url: String) : SuccessOnHoldEvent()
}
