/*
 * Holds a snackbar's icon, title, message and theme so a composable block can draw SnackBarSimple
 * with the same arguments each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.SnackBarSimple

/**
 * Restart block that recomposes SnackBarSimple with its captured arguments
 */
internal class SnackBarSimpleContent(
    private val iconResId: Int,
    private val title: String,
    private val message: String,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        // Passes the captured values unchanged, so new text needs a new instance.
        SnackBarSimple(
            iconResId = iconResId,
            title = title,
            message = message,
            themeProvider = themeProvider
        )
    }
}
