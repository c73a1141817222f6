/*
 * Lays out the home screen as a Scaffold whose top bar and body both get the same theme and
 * section data, with the whole scaffold faded by an alpha value read from shared state.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

@Composable
fun BoxWithConstraintsScope.HomeScaffoldContent(
    themeProvider: ThemeProvider,
    state: State<Float>,
    section: SectionModo,
    activity: ModoSectionActivity,
    viewModel: SectionModoViewModel
) {
    // Spacing is derived from the width of the enclosing BoxWithConstraints, so it follows the
    // available width, and it is handed only to the top bar.
    val gridSpacing = this.maxWidth.getGridSpacing(
        themeProvider = themeProvider
    )
    // Reading state.value here makes this composable recompose whenever that state changes, so the
    // fade follows it.
    Scaffold(
        modifier = Modifier.alpha(state.value),
        topBar = {
            SectionTopBarContent(
                calculatedGridSpacing = gridSpacing,
                homeData = section,
                themeProvider = themeProvider,
                activity = activity
            )
        },
        content = { paddingValues ->
            HomeSectionsContent(
                paddingValues = paddingValues,
                themeProvider = themeProvider,
                section = section,
                viewModel = viewModel
            )
        }
    )
}
