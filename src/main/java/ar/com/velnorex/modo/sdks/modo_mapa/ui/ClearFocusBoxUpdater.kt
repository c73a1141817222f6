/*
 * Wraps the focus-clearing box composable as a class-typed composable lambda, handing it the focus
 * manager given at construction each time it is composed.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.ClearFocusBox

/**
 * Renders the focus clearing container.
 */
internal class ClearFocusBoxUpdater(
    private val focusManager: FocusManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClearFocusBox(focusManager = focusManager)
    }
}
