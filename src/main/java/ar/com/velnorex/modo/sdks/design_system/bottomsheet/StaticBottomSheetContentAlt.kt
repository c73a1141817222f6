/*
 * Builds the same composable as staticBottomSheetContent, rendering StaticContentBottomSheet with
 * theme, visibility and content, where isVisible is captured when this function runs.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.StaticContentBottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

fun staticBottomSheetContentAlt(
    themeProvider: ThemeProvider,
    isVisible: Boolean,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    StaticContentBottomSheet(themeProvider, isVisible, content)
}
