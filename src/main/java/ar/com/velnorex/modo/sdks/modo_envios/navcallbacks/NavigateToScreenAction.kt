/*
 * Turns a screen value into navigation by letting the screen drive the shared controller itself,
 * so callers only pass which Screen to open.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

class NavigateToScreenAction(private val controller: NavHostController): (Screen) -> Unit {
    override operator fun invoke(p1: Screen) {
        p1.navigate(controller)
    }
}
