/*
 * Returns a composable lambda that draws DisplayCloseButton with the captured close callback,
 * theme provider and interaction source.
 */
package ar.com.velnorex.modo.sdks.design_system.chip

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.chip.DisplayCloseButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Suppress("FunctionName")
internal fun CloseButtonComposable(
    onClose: () -> Unit,
    closeIconColor: ThemeProvider,
    interactionSource: MutableInteractionSource,
) = @Composable {
    // The ThemeProvider parameter is passed on unchanged as closeIconColor.
    DisplayCloseButton(
        onClose = onClose,
        closeIconColor = closeIconColor,
        interactionSource = interactionSource
    )
}
