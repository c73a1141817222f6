/*
 * Turns data-layer category entities into domain Category models, copying every field unchanged,
 * including the nested subCategories. A list of entities is then wrapped in a Categories object.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories

/**
 * Keeps input order, and an empty input list gives an empty categories list.
 */
internal fun List<Category>.toCategoriesResponse(): Categories {
    return Categories(
        categories = map { it.toCategory() }
    )
}
internal fun Category.toCategory() = ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category(
    id = id,
    title = title,
    slug = slug,
    description = description,
    textIcon = textIcon,
    landscapeImage = landscapeImage,
    portraitImage = portraitImage,
    squareImage = squareImage,
    subCategories = subCategories
)
