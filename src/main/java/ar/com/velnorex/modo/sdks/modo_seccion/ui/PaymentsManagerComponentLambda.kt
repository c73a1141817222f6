/*
 * Parameterless composable function object that renders PaymentsManagerComponent with the manager
 * and theme captured at construction, so the render can be passed wherever a @Composable () ->
 * Unit is expected.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.PaymentsManagerComponent

class PaymentsManagerComponentLambda(
    private val manager: PaymentsManager,
    private val theme: ThemeProvider,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentsManagerComponent(manager, theme)
    }
}
