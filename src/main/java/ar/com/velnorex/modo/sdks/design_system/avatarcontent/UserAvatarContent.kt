/*
 * Holds the settings for one user avatar and, when invoked as a composable, hands them unchanged
 * to UserAvatar, so the avatar can be passed around as a plain composable slot.
 */
package ar.com.velnorex.modo.sdks.design_system.avatarcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class UserAvatarContent(
    private val themeProvider: ThemeProvider,
    private val placeholderRes: Int?,
    private val name: String?,
    private val imageUrl: String?,
    private val size: AvatarSize,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The color is passed as floatingIconColor, and placeholderRes, name and imageUrl may each
        // be null; they are forwarded as they are, so UserAvatar decides what happens when they
        // are missing.
        UserAvatar(
            themeProvider = themeProvider,
            placeHolder = placeholderRes,
            name = name,
            imageUrl = imageUrl,
            size = size,
            floatingIconColor = color,
        )
    }
}
