/*
 * Stores the item contents, per-item size and overlay for Carrousel and forwards them unchanged
 * when invoked, so a whole carousel fits where a @Composable () -> Unit is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.Carrousel

class CarrouselLambda(
    private val items: Array<@Composable () -> Unit>,
    private val itemWidth: Dp,
    private val itemHeight: Dp,
    private val overlay: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Carrousel(items, itemWidth, itemHeight, overlay)
}
