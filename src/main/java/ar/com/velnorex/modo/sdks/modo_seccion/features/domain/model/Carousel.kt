/*
 * Carousel component holding its image items and an optional trigger, which defaults to null.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class Carousel(
    val items: List<CarouselItemModelData>,
    val trigger: Trigger? = null
) : SecionModoComponents
