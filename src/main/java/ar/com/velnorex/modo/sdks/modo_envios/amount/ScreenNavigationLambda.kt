/*
 * Adapts a callback that takes a non-null Screen into one that accepts Screen?.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

/**
 * Lambda capture for screen navigation: (Screen?) -> Unit.
 */
internal class ScreenNavigationLambda(
    private val callback: (Screen) -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        // A null screen is dropped, so the callback never receives null.
        if (screen != null) callback(screen)
    }
}
