/*
 * Renders the transfer-success destination, handing TransferSuccessScreen the shared controller
 * and a handler that shows a toast for receipt sharing or closes the module on dismiss.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessScreen

class TransferSuccessComposable(
    private val controller: NavHostController,
    private val activity: BaseActivity,
    private val context: Context,
) {

    @Composable
    operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry) {
        TransferSuccessScreen(
            navController = controller,
            onEvent = TransferSuccessEventHandler(activity, context)
        )
    }
}
