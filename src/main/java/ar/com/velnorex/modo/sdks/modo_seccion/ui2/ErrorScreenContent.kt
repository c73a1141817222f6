/*
 * Takes every error-screen setting at construction and passes them positionally, in declaration
 * order, to ErrorScreenSectionModo when Content composes, so any reordering here or in that
 * function must be kept in step. The retry, dismiss, icon and extra-content lambdas are forwarded
 * without being invoked here.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.ErrorScreenSectionModo

/**
 * Pantalla de error con botón de acción y opción de cierre.
 */
class ErrorScreenContent(
    private val fullScreen: Boolean,
    private val icon: @Composable () -> Unit,
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val onRetry: () -> Unit,
    private val secondaryText: String,
    private val onDismiss: () -> Unit,
    private val theme: ThemeProvider,
    private val extraContent: @Composable () -> Unit,
) {

    @Composable
    fun Content() {
        ErrorScreenSectionModo(
            fullScreen,
            icon,
            title,
            message,
            buttonText,
            onRetry,
            secondaryText,
            onDismiss,
            theme,
            extraContent,
        )
    }
}
