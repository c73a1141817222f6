/*
 * Click handler that asks the activity to open a new SDK screen, passing a fixed decoded string as
 * the destination.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

import app.strings.StringDecoder

internal class SeeMoreClick(
    private val activity: ModoSectionActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.navigateToNewSDK(
            StringDecoder.decode("GjfT"),
        )
    }
}
