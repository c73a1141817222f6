/*
 * Binds a ThemeProvider into a composable lambda that renders BottomSheetPreview with it when
 * composed.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

fun bottomSheetPreviewContent(themeProvider: ThemeProvider): @Composable () -> Unit = {
    BottomSheetPreview(themeProvider)
}
