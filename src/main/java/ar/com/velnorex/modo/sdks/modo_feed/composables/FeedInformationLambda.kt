/*
 * Adapts the FeedInformation component into a composable function object that keeps its model,
 * modifier, navigation controller and theme until it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformation

class FeedInformationLambda(
    private val feedInformation: FeedInformation,
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The name is fully qualified because the model type FeedInformation is imported under the
        // same simple name. The theme provider is passed by position as the fourth argument.
        ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInformation(
            feedInformation = feedInformation,
            modifier = modifier,
            navController = navController,
            themeProvider
        )
    }
}
