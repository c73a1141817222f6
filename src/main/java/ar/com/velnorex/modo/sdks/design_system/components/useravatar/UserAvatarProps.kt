/*
 * Groups a text style and two icon sizes into one immutable value.
 */
package ar.com.velnorex.modo.sdks.design_system.components.useravatar

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal data class UserAvatarProps(
    val textStyle: TextStyle,
    val floatingIconSize: Dp,
    val iconSize: Dp
)
