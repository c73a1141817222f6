/*
 * Renders a header with a selector list by wrapping HeaderContent in a BoxWithConstraints and
 * forwarding the theme, the optional header model, the hosting activity and the list.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SelectorList
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import ar.com.velnorex.modo.sdks.modo_seccion.ui.HeaderContent
import org.koin.androidx.compose.get

@Composable
fun SelectorListComponent(
    model: HeaderModel? = null,
    list: SelectorList,
    provider: ThemeProvider = get()
) {
    // Must run inside a ModoSectionActivity or the cast throws; a null model is handed to
    // HeaderContent unchanged.
    val activity = LocalContext.current as ModoSectionActivity

    BoxWithConstraints {
        HeaderContent(provider, model, activity, list)
    }
}
