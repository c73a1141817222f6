/*
 * Reloads the section data each time the activity's home refresh flow emits, for as long as this
 * composable stays in composition.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import kotlinx.coroutines.flow.collectLatest

@Composable
private fun HomeRefreshObserver(
    activity: ModoSectionActivity,
    state: SectionModoViewModel
) {
    LaunchedEffect(Unit) {
        // collectLatest cancels the block still running for an older emission when a newer one
        // arrives.
        activity.homeScreenRefreshFlow.collectLatest {
            state.getSectionModoData()
        }
    }
}
