/*
 * Composable function object that renders FixedBottomComponent with the fixed bottom model,
 * navigation controller, view model and theme captured at construction.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FixedBottom
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FixedBottomComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * It keeps no state of its own, and every invocation renders FixedBottomComponent with the same
 * four references.
 */
class FixedBottomLambda(
    private val fixedBottom: FixedBottom,
    private val navController: NavHostController,
    private val viewModel: FeedDetailsViewModel,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FixedBottomComponent(
            fixedBottom = fixedBottom,
            navController = navController,
            viewModel = viewModel,
            themeProvider = themeProvider
        )
    }
}
