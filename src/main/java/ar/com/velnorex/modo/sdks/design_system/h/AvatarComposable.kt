/*
 * Holds every argument for Avatar, including the initials, subtitle, size, icon props and optional
 * colors, and renders the avatar with them when invoked from a composable.
 */
package ar.com.velnorex.modo.sdks.design_system.h

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AvatarComposable(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val initials: String,
    private val subtitle: String,
    private val color: Color?,
    private val size: AvatarSize,
    private val iconProps: AvatarIconProps,
    private val badgeColor: Color?,
) {
    /**
     * Both color and badgeColor may be null and are passed through as they are, so Avatar decides
     * what a missing color means.
     */
    @Composable
    operator fun invoke() {
        Avatar(
            modifier = modifier,
            themeProvider = themeProvider,
            initials = initials,
            subtitle = subtitle,
            color = color,
            size = size,
            iconProps = iconProps,
            badgeColor = badgeColor,
        )
    }
}
