/*
 * On each screen choice, it first requests navigation and then calls onDismiss with false, so the
 * dismissal always follows the navigation call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ScreenSelectionHandler(
    private val onNavigate: (Screen) -> Unit,
    private val onDismiss: (Boolean) -> Unit
) : Function1<Screen, Unit> {
    override fun invoke(screen: Screen) {
        onNavigate(screen)
        onDismiss(false)
    }
}
