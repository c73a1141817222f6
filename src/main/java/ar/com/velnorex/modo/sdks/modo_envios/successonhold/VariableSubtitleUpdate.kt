/*
 * Captures a theme provider and three subtitle strings so VariableSubtitle can be supplied as a
 * parameterless composable. Each invocation renders it with the same label, amount and name.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.VariableSubtitle

/**
 * Composes the variable subtitle with the captured arguments.
 */
class VariableSubtitleUpdate(
    private val provider: ThemeProvider,
    private val label: String,
    private val amount: String,
    private val name: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VariableSubtitle(provider, label, amount, name)
    }
}
