/*
 * Composable slot with no state that renders ExtendedLayoutPreview, so every instance behaves the
 * same.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedLayoutPreview

class ExtendedLayoutPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExtendedLayoutPreview()
    }
}
