/*
 * Forwards the theme, the texts and an optional color unchanged to UserPill.
 */
package ar.com.velnorex.modo.sdks.design_system.userpill

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.userpill.UserPill
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun UserPillContent(
    themeProvider: ThemeProvider,
    title: String,
    subtitle: String,
    name: String,
    color: Color?
) {
    // A null color is passed on unchanged for UserPill to handle.
    UserPill(themeProvider, title, subtitle, name, color)
}
