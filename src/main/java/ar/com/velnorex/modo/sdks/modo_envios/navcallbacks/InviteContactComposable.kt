/*
 * Renders the invite-contact destination. InviteContactScreen gets a back action that either pops
 * the stack or closes the module with a cancel result, and a navigator that opens a chosen screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact.InviteContactScreen

class InviteContactComposable(
    private val controller: NavHostController,
    private val activity: BaseActivity
) {

    @Composable
    operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry) {
        InviteContactScreen(
            navController = controller,
            onBack = BackCancelAction(controller, activity),
            onNavigate = NavigateToScreenAction(controller),
        )
    }
}
