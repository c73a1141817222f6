/*
 * Shows an xxxLarge error icon, taking the image URL from the renderer when it has one and from
 * the service error's details otherwise, with failureIcon as the placeholder.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

@Composable
fun ErrorIconContent(
    themeProvider: ThemeProvider,
    renderer: UIComponentRenderer?,
    error: ServiceError,
    failureIcon: Int?
) {
    // The elvis falls back whenever any link of renderer?.ui?.imageUrl is null; in that case
    // errorDetails must be non-null, because !! throws NullPointerException otherwise.
    val imageUrl = renderer?.ui?.imageUrl ?: error.errorDetails!!.ui.imageUrl
    Icon(
        themeProvider = themeProvider,
        imageUrl = imageUrl,
        showPlaceholder = true,
        iconWidth = themeProvider.iconDimension.xxxLarge,
        iconHeight = themeProvider.iconDimension.xxxLarge,
        placeHolderIcon = failureIcon
    )
}
