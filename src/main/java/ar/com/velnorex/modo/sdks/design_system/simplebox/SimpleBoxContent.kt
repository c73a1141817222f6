package ar.com.velnorex.modo.sdks.design_system.simplebox

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.components.simplebox.SimpleBox
import ar.com.velnorex.modo.sdks.design_system.components.simplebox.SimpleBoxBackgroundType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Vuelve a invocar el componente [SimpleBox] con los argumentos capturados al recomponer.
 *
 * @property themeProvider Proveedor de temas para aplicar en el componente.
 * @property tone Tono del componente [SimpleBox].
 * @property text Texto a mostrar dentro del componente.
 * @property elevation Nivel de elevación del componente.
 * @property label Etiqueta superior del componente.
 * @property subtitle Subtítulo secundario del componente.
 * @property onClick Callback al hacer click.
 * @property contentDescription Descripción accesible del componente.
 * @property onLongClick Callback al hacer click largo.
 * @property backgroundType Tipo de fondo del componente.
 * @property changedFlags Banderas de cambios de Compose.
 * @property defaultFlags Máscara de parámetros por defecto de Compose.
 */
internal class SimpleBoxContent(
    private val themeProvider: ThemeProvider,
    private val tone: Int,
    private val text: String,
    private val elevation: Dp,
    private val label: String?,
    private val subtitle: String?,
    private val onClick: () -> Unit,
    private val contentDescription: String,
    private val onLongClick: (() -> Unit)?,
    private val backgroundType: SimpleBoxBackgroundType,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    /**
     * Each call redraws SimpleBox with the values fixed when this instance was built. Showing new
     * text, tone or callbacks means building a new instance.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so reordering the constructor does not change which value
        // reaches SimpleBox. Null label, subtitle and onLongClick are passed through unchanged.
        SimpleBox(
            provider = themeProvider,
            tone = tone,
            text = text,
            elevation = elevation,
            label = label,
            subtitle = subtitle,
            onClick = onClick,
            contentDescription = contentDescription,
            onLongClick = onLongClick,
            backgroundType = backgroundType
        )
    }
}
