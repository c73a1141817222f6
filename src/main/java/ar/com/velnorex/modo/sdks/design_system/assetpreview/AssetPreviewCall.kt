/*
 * Internal composable that passes a theme, optional thumbnail and hover sizes, a trigger callback
 * and box-scoped content straight to AssetPreview, in the same order it receives them.
 */
package ar.com.velnorex.modo.sdks.design_system.assetpreview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.components.assetpreview.AssetPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun AssetPreviewCall(
    theme: ThemeProvider,
    thumbSize: Dp?,
    hoverSize: Dp?,
    onTrigger: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    AssetPreview(
        theme,
        thumbSize,
        hoverSize,
        onTrigger,
        content,
    )
}
