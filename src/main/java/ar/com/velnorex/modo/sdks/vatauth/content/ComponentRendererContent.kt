/*
 * Forwards every argument unchanged to ComponentRenderer, so callers in this package render a
 * component screen through one entry point, with primary and secondary actions, an optional error,
 * a loading flag, and back and close callbacks.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components.ComponentRenderer

@Composable
fun ComponentRendererContent(
    themeProvider: ThemeProvider,
    renderer: UIComponentRenderer?,
    onPrimaryClick: () -> Unit,
    primaryEnabled: Boolean,
    onSecondaryClick: () -> Unit,
    secondaryEnabled: Boolean,
    error: ServiceError?,
    loading: Boolean,
    onBack: () -> Unit,
    showClose: () -> Unit
) {
    // Arguments are passed by name, so a reordered ComponentRenderer signature cannot silently
    // swap the two click callbacks or the two enabled flags.
    ComponentRenderer(
        themeProvider = themeProvider,
        renderer = renderer,
        onPrimaryClick = onPrimaryClick,
        primaryEnabled = primaryEnabled,
        onSecondaryClick = onSecondaryClick,
        secondaryEnabled = secondaryEnabled,
        error = error,
        loading = loading,
        onBack = onBack,
        showClose = showClose
    )
}
