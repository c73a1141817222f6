/*
 * Renders the on-hold success destination, passing every screen event to a handler that closes the
 * module or shows a toast. The scope and back-stack entry are unused.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldScreen

class SuccessOnHoldComposable(
    private val activity: BaseActivity,
    private val context: Context,
) {

    @Composable
    operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry) {
        // A fresh handler is created on each recomposition.
        SuccessOnHoldScreen(
            onEvent = SuccessOnHoldEventHandler(activity, context)
        )
    }
}
