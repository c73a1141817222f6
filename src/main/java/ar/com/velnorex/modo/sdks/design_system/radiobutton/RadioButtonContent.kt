package ar.com.velnorex.modo.sdks.design_system.radiobutton

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButton
import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButtonState
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * RadioButtonContent
 *
 * Descripción: Encapsula el uso de componentes de radio button con etiqueta,
 * descripción, posición y comportamiento de clic.
 *
 * **Funcionalidad principal**:
 * - Muestra un contenido de botón de radio basado en:
 *   - [label]: Título principal del botón.
 *   - [description]: Texto de ayuda asociado.
 *   - [state]: Estado del botón.
 *   - [position]: Posición del botón dentro de un grupo.
 * - Delega el tema y manejo de eventos al [ThemeProvider] y a la acción [onClick].
 *
 * @param label Título del botón.
 * @param description Texto descriptivo.
 * @param state Estado actual del botón.
 * @param position Posición dentro de un grupo.
 * @param themeProvider Proveedor de tema dinámico.
 * @param onClick Acción al hacer clic.
 */
internal class RadioButtonContent(
    private val label: String,
    private val description: String,
    private val state: RadioButtonState,
    private val position: SelectableButtonPosition,
    private val themeProvider: ThemeProvider,
    private val onClick: () -> Unit,
) {
    /**
     * Being a composable `invoke`, an instance is called like a function, and only inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match RadioButton's parameters.
        // Changing the order here or there can swap label and description without a compile error,
        // since both are strings.
        RadioButton(
            label,
            description,
            state,
            position,
            themeProvider,
            onClick
        )
    }
}
