/*
 * Bundles a DynamicLoadingViewModel, a ThemeProvider and a CollapsedSliderState, so that invoking
 * an instance from composable code renders DynamicLoadingScreen. StartLoadingAction also takes a
 * DynamicLoadingViewModel; handing both the same instance makes its startLoadingProcess call act
 * on the view model this screen receives.
 */
package ar.com.velnorex.modo.sdks.transporte.loading

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingViewModel

class DynamicLoadingScreenContent(
    private val viewModel: DynamicLoadingViewModel,
    private val themeProvider: ThemeProvider,
    private val collapsedState: CollapsedSliderState
) {
    @Composable
    operator fun invoke() {
        // All three collaborators are passed in constructor order.
        DynamicLoadingScreen(viewModel, themeProvider, collapsedState)
    }
}
