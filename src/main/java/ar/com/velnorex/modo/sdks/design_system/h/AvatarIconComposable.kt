/*
 * Holds the icon props, avatar props and optional color, and draws AvatarIcon with them when
 * invoked inside composition.
 */
package ar.com.velnorex.modo.sdks.design_system.h

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIcon
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarProps

class AvatarIconComposable(
    private val iconProps: AvatarIconProps,
    private val avatarProps: AvatarProps,
    private val color: Color?,
) {
    /**
     * The color is passed to AvatarIcon even when it is null, so AvatarIcon decides how a missing
     * color is handled.
     */
    @Composable
    operator fun invoke() {
        AvatarIcon(
            iconProps = iconProps,
            avatarProps = avatarProps,
            color = color,
        )
    }
}
