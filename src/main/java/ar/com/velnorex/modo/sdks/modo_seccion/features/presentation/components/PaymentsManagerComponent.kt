/*
 * Renders the payments section for a PaymentsManager inside a BoxWithConstraints, handing
 * PaymentsSection the theme, the manager and the hosting activity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import ar.com.velnorex.modo.sdks.modo_seccion.ui.PaymentsSection
import org.koin.androidx.compose.get

@Composable
fun PaymentsManagerComponent(
    manager: PaymentsManager,
    provider: ThemeProvider = get()
) {
    // The cast throws ClassCastException unless this composable runs inside a ModoSectionActivity,
    // so it cannot be hosted by another activity.
    val activity = LocalContext.current as ModoSectionActivity

    BoxWithConstraints {
        PaymentsSection(provider, manager, activity)
    }
}
