/*
 * Holds a public composable lambda with no parameters that always draws the user avatar at the
 * small size.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar

/**
 * Renders a small user avatar.
 */
val UserAvatarPreview: @Composable () -> Unit = @Composable {
    UserAvatar(size = AvatarSize.SMALL)
}
