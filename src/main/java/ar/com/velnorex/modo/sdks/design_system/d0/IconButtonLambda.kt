/*
 * Holds every argument IconButton needs and forwards them unchanged when Compose invokes it. This
 * lets a fully configured button be passed around as a plain composable content function.
 */
package ar.com.velnorex.modo.sdks.design_system.d0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonShape
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class IconButtonLambda(
    private val modifier: Modifier,
    private val variant: IconButtonVariant,
    private val size: IconButtonSize,
    private val shape: IconButtonShape,
    private val quantityOfElements: Int,
    private val color: Color?,
    private val provider: ThemeProvider,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Each field goes to the IconButton parameter of the same name. A null color is passed through
     * as it is, so IconButton decides what happens then.
     */
    @Composable
    override fun invoke() = IconButton(
        modifier = modifier,
        variant = variant,
        size = size,
        shape = shape,
        quantityOfElements = quantityOfElements,
        color = color,
        provider = provider,
        onClick = onClick
    )
}
