package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

import androidx.compose.ui.graphics.Color

/**
 * Groups the four colors a button variant is drawn with.
 */
open class ButtonStyles(
    val borderColor: Color,
    val backgroundColor: Color,
    val textColor: Color,
    val rippleColor: Color,
)
