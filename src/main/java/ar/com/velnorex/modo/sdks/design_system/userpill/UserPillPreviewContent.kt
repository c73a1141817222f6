/*
 * Renders UserPillPreview with the given theme; it takes no other input.
 */
package ar.com.velnorex.modo.sdks.design_system.userpill

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.userpill.UserPillPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun UserPillPreviewContent(themeProvider: ThemeProvider) {
    UserPillPreview(themeProvider)
}
