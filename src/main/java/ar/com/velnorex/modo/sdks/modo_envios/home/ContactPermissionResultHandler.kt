/*
 * Routes a permission request result to one of three view model calls. A grant loads contact data.
 * A denial for which the activity still offers a rationale is a plain denial. Any other denial is
 * permanent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.app.Activity
import android.content.Context

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.findActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

import app.strings.StringDecoder

internal class ContactPermissionResultHandler(
    private val context: Context,
    private val viewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The activity is looked up on every call, even on a grant, where it is not used.
        val activity: Activity? = context.findActivity()
        if (p1) {
            viewModel.loadContactDataWithPermission()
        } else if (activity != null &&
            activity.shouldShowRequestPermissionRationale(StringDecoder.decode("GMV6"))
        ) {
            viewModel.handleContactPermissionDenied()
        } else {
            // Without an activity or a rationale to show, the denial is treated as permanent
            viewModel.handlePermanentContactPermissionDenied()
        }
    }
}
