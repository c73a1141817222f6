/*
 * Stores every argument CarouselItem needs and passes them in the same order each time invoke runs
 * in composition, so an item can be handed around as a plain @Composable () -> Unit.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarouselItem
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarouselItemLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val themeProvider: ThemeProvider,
    private val action: () -> Unit,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CarouselItem(modifier, enabled, themeProvider, action, content)
}
