/*
 * Turns on-hold success screen events into effects. A dismiss event closes the hosting activity
 * with the data and result type it carries, and a share-link event only shows a short toast.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import android.content.Context
import android.widget.Toast

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldEvent

import app.strings.StringDecoder

class SuccessOnHoldEventHandler(
    private val activity: BaseActivity,
    private val context: Context,
): (SuccessOnHoldEvent) -> Unit {
    override operator fun invoke(p1: SuccessOnHoldEvent) {
        when (p1) {
            is SuccessOnHoldEvent.DismissModule -> {
                activity.dismissModule(p1.data, p1.type)
            }

            is SuccessOnHoldEvent.ShareLink -> {
                // The toast text is decoded at call time from a stored string.
                Toast.makeText(context, StringDecoder.decode("GMltj"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
