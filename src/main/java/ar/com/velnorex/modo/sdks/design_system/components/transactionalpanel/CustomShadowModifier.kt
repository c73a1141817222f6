/*
 * Holds shadow settings as a plain value: elevation, shape and a clip flag, defaulting to zero
 * elevation, a rectangle and no clipping.
 */
package ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Deprecated(message = "Replaced with CustomShadow")
data class CustomShadowModifier(
  val elevation: Dp = 0.dp,
  val shape: Shape = RectangleShape,
  val clip: Boolean = false
)
