/*
 * Internal composable that renders the AssetPreviewPreview sample, passing the given theme as its
 * only argument.
 */
package ar.com.velnorex.modo.sdks.design_system.assetpreview

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.assetpreview.AssetPreviewPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun AssetPreviewPreviewCall(theme: ThemeProvider) {
    AssetPreviewPreview(
        theme,
    )
}
