/*
 * Lists the events the transfer success screen sends to its host: sharing a receipt by its id, or
 * dismissing the module with finish data and a result type.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess

import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData

internal sealed class TransferSuccessEvent {

  data class ShareReceipt(val receiptId: String) : TransferSuccessEvent()

  /**
   * BackHomeClickAction builds this event with ResultType.SUCCESS and FinishModuleData wrapping
   * the confirm transfer state.
   */
  data class DismissModule(val data: FinishModuleData, val type: ResultType) :
    TransferSuccessEvent()
}
