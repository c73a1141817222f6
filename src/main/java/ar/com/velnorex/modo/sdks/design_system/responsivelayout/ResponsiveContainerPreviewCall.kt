/*
 * Internal composable that renders ResponsiveContainerPreview with the supplied theme, which is
 * its only argument.
 */
package ar.com.velnorex.modo.sdks.design_system.responsivelayout

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainerPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun ResponsiveContainerPreviewCall(theme: ThemeProvider) {
    ResponsiveContainerPreview(
        theme,
    )
}
