/*
 * Requests the section data once when this composable enters composition; the Unit key stops
 * recomposition from repeating the request.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

@Composable
private fun AidEntry(
    state: SectionModoViewModel,
) {
    LaunchedEffect(Unit) {
        state.getSectionModoData()
    }
}
