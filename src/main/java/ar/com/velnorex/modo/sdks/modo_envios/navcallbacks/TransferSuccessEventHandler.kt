/*
 * Maps transfer-success screen events to effects. Sharing a receipt shows only a short toast,
 * while a dismiss event closes the hosting activity with the finish data and result type carried
 * by the event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import android.content.Context
import android.widget.Toast

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessEvent

import app.strings.StringDecoder

class TransferSuccessEventHandler(
    private val activity: BaseActivity,
    private val context: Context,
): (TransferSuccessEvent) -> Unit {
    override operator fun invoke(p1: TransferSuccessEvent) {
        when (p1) {
            is TransferSuccessEvent.ShareReceipt -> {
                // The message is decoded from a stored string each time the event fires.
                Toast.makeText(context, StringDecoder.decode("GMltT"), Toast.LENGTH_SHORT).show()
            }

            is TransferSuccessEvent.DismissModule -> {
                activity.dismissModule(p1.data, p1.type)
            }
        }
    }
}
