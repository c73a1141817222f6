/*
 * Captures theme, visibility and inner content into a composable that renders
 * StaticContentBottomSheet; isVisible is a plain Boolean, so it stays fixed once the lambda is
 * built.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.StaticContentBottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

fun staticBottomSheetContent(
    themeProvider: ThemeProvider,
    isVisible: Boolean,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    StaticContentBottomSheet(themeProvider, isVisible, content)
}
