package ar.com.velnorex.modo.sdks.design_system.lightsquarebutton

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.lightsquarebutton.LightSquareButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Vuelve a invocar el componente [LightSquareButton] con los argumentos capturados al recomponer.
 *
 * @property label El texto o contenido a mostrar en el botón.
 * @property enabled Valor booleano recibido por el botón.
 * @property onClick Callback que se ejecuta cuando el usuario presiona el botón.
 * @property themeProvider Proveedor de temas para aplicar en el componente.
 * @property changedFlags Banderas de cambios de Compose.
 * @property defaultFlags Máscara de parámetros por defecto de Compose.
 */
internal class LightSquareButtonContent(
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val themeProvider: ThemeProvider,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    /**
     * Each recomposition redraws the button from the values fixed at construction. A new label or
     * handler needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // The enabled flag is passed on unchanged. LightSquareButton decides whether a disabled
        // button ignores onClick.
        LightSquareButton(
            title = label,
            disabled = enabled,
            onTap = onClick,
            themeProvider = themeProvider
        )
    }
}
