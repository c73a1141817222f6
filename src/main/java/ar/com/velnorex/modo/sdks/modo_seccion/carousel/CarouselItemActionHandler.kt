/*
 * Turns a tap on one carousel item into a callable that forwards that item's action to
 * actionBuilder.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class CarouselItemActionHandler(
    private val carousel: Carousel,
    private val index: Int,
    private val activity: ModoSectionActivity
) : () -> Unit {
    override fun invoke() {
        // The item is looked up on each call, so an index outside items throws.
        ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder(carousel.items[index].action, activity)
    }
}
