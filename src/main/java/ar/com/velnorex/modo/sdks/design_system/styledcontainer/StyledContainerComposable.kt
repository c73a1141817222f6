package ar.com.velnorex.modo.sdks.design_system.styledcontainer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.MODOShadow
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [StyledContainer] with the captured arguments.
 */
internal class StyledContainerComposable(
    private val theme: ThemeProvider,
    private val cornerRadius: Dp,
    private val backgroundColor: Color?,
    private val padding: Dp?,
    private val shadow: MODOShadow,
    private val borderColor: Color?,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * Null background, padding and border values are forwarded as null.
     */
    @Composable
    override fun invoke() = StyledContainer(
        themeProvider = theme,
        cornerRadius = cornerRadius,
        backgroundColor = backgroundColor,
        padding = padding,
        shadow = shadow,
        borderColor = borderColor,
        content = content
    )
}
