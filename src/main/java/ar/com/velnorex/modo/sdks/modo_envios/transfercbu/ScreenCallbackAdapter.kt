/*
 * Lets a (Screen) -> Unit callback be used where a (Screen?) -> Unit is expected. A null argument
 * makes invoke return without calling onNavigate.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfercbu

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

/** Callback wrapper: forwards only non-null screens. */
@Suppress("unused") private class ScreenCallbackAdapter(
    private val onNavigate: (Screen) -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) { screen?.let { onNavigate(it) } }
}
