package ar.com.velnorex.modo.sdks.design_system.components.selectablebutton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Representa el estado de un botón con información sobre su apariencia.
 *
 * @property icon Recurso del ícono asociado al estado.
 * @property titleColor Color del texto del botón.
 * @property helperColor Color del texto auxiliar.
 * @property helperIcon Ícono opcional para el texto auxiliar.
 */
data class StateData(
    val icon: Int,
    val titleColor: Color,
    val titleStyle: TextStyle,
    val helperColor: Color,
    val helperIcon: Int? = null,
    val onClick: (() -> Unit)? = null
)
