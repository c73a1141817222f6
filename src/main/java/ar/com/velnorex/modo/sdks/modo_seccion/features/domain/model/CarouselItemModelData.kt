/*
 * One carousel entry: a required image URL and action, plus an optional accessibility label.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class CarouselItemModelData(
    val accessibilityLabel: String? = null,
    val imageUrl: String,
    val action: Action
)
