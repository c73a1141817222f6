/*
 * Wraps the design system's SnackBarPreview composable in an invokable object that takes no
 * configuration.
 */
package ar.com.velnorex.modo.sdks.design_system.m1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarPreview

class SnackBarPreviewComposable {
    @Composable
    operator fun invoke() {
        SnackBarPreview()
    }
}
