/*
 * Wraps the from-own-account screen as a (Composer, Int) -> Unit function object, capturing the
 * theme, view model, environment manager, and the back and event callbacks at construction. Each
 * invoke renders FromOwnAccountScreen with exactly these captured values, in constructor order, so
 * the screen uses whichever instances the caller supplied when the wrapper was built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.runtime.Composer
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel

internal class FromOwnAccountScreenLambda(
    private val themeProvider: ThemeProvider,
    private val viewModel: FromOwnAccountViewModel,
    private val environmentManager: EnvironmentManager,
    private val onBack: () -> Unit,
    private val onEvent: (Any?) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FromOwnAccountScreen(
            themeProvider,
            viewModel,
            environmentManager,
            onBack,
            onEvent
        )
    }
}
