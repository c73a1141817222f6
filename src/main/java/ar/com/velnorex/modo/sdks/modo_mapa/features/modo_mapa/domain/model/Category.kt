/*
 * Holds one category's display text and three optional image references as an immutable value.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

/**
 * Subcategories are kept as Int values, not as nested Category objects.
 */
data class Category(
    val id: Int,
    val title: String,
    val slug: String,
    val description: String,
    val textIcon: String,
    val landscapeImage: String?,
    val portraitImage: String?,
    val squareImage: String?,
    val subCategories: List<Int>,
)
