/*
 * Size-specific dimensions and text style that getAvatarProperties builds for Avatar.
 */
package ar.com.velnorex.modo.sdks.design_system.components.avatar

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class AvatarProps(
    val containerSize: Dp,
    val textStyle: TextStyle,
    val iconSize: Dp
)
