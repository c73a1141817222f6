/*
 * Captures every snackbar argument at construction and renders the snackbar each time invoke is
 * composed, so a fully configured snackbar can be passed around as a single object.
 */
package ar.com.velnorex.modo.sdks.design_system.m1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SnackBarComposable(
    private val title: String,
    private val message: String,
    private val actionLabel: String,
    private val onAction: () -> Unit,
    private val variants: SnackBarVariants,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match SnackBar's parameter order
        // exactly.
        SnackBar(title, message, actionLabel, onAction, variants, themeProvider)
    }
}
