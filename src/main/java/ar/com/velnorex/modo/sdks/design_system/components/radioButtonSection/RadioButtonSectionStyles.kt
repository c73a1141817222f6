/*
 * Holds the stroke, background and font colors that a radio button section draws with.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

import androidx.compose.ui.graphics.Color

data class RadioButtonSectionStyles
internal constructor(
    val strokeColor: Color,
    val backgroundColor: Color,
    val fontColor: Color,
)
