/*
 * Draws the inside of an avatar, which is either a text label or an icon. Both are styled from the
 * same AvatarProps, and an optional color overrides the default. A non-null label always wins, and
 * the icon is the fallback.
 */
package ar.com.velnorex.modo.sdks.design_system.h

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIcon
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

class AvatarContent(
    private val label: String?,
    private val iconProps: AvatarIconProps,
    private val avatarProps: AvatarProps,
    private val color: Color?,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // Shows the label text when one is given, otherwise the icon.
        label
            ?.let {
                // Because Text returns Unit, the let block never yields null, so the run branch
                // runs only when label is null. For example, label "" still draws an empty Text
                // and no icon. The text color falls back to themeProvider.colors.default when
                // color is null.
                Text(
                    text = it,
                    modifier = Modifier
                        .semantics(mergeDescendants = false, properties = AvatarLabelSemantics)
                        .testTag(StringDecoder.decode("Gu3G")),
                    color = color ?: themeProvider.colors.default,
                    style = avatarProps.textStyle,
                )
            }
            ?: run {
                // The icon gets color exactly as given, even when it is null, with no theme
                // fallback like the one the text uses.
                AvatarIcon(
                    iconProps = iconProps,
                    avatarProps = avatarProps,
                    color = color,
                )
            }
    }
}
