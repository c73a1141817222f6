/*
 * Composable slot that renders UserAvatarPreview with the captured theme provider, so the preview
 * fits wherever a parameterless composable is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.avatarcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatarPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class UserAvatarPreviewContent(
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserAvatarPreview(themeProvider)
    }
}
