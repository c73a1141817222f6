/*
 * Draws a reload action: a styled container holding a MainButtonLambda that carries the text,
 * enabled state, padding and click handler. The container's background is resolved first from the
 * light tertiary main-button style, so the box matches that button type. The same ThemeProvider is
 * then handed to the inner button. A preview composable renders the box disabled for each provider
 * that ThemeProviderPreviewParameter supplies.
 */
package ar.com.velnorex.modo.sdks.design_system.components.reloadbox

import ar.com.velnorex.modo.sdks.design_system.reloadbox.MainButtonLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.getButtonTypeEnabledStyles
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
fun ReloadBox(
    provider: ThemeProvider = get(),
    text: String,
    enabled: Boolean,
    padding: Dp,
    onClick: () -> Unit
) {
    // Only backgroundColor is read from the style result; its other values are dropped.
    val backgroundColor = getButtonTypeEnabledStyles(
        buttonType = ButtonType.TERTIARY,
        variant = MainButtonVariants.LIGHT,
        themeProvider = provider
    ).backgroundColor

    StyledContainer(backgroundColor = backgroundColor) {
        // The arguments are positional in the order padding, onClick, text, enabled, provider, so
        // they must track the callee's parameter order.
        MainButtonLambda(
            padding,
            onClick,
            text,
            enabled,
            provider
        )
    }
}

/**
 * Shows the box disabled, with 74 dp padding, a no-op click and text taken from
 * StringDecoder.decode.
 */
@Composable
fun ReloadBoxPreview(
    @PreviewParameter(
        provider = ThemeProviderPreviewParameter::class
    ) provider: ThemeProvider
) {
    ReloadBox(
        provider,
        StringDecoder.decode("GTDZ"),
        false,
        74.dp,
        onClick = {}
    )
}
