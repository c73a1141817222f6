/*
 * Plain display data for a list row: icons, texts and an accessibility label.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

data class ListInfoDescriptionModel(
    val leftIcon: Int,
    val title: String,
    val description: String,
    val accessibilityLabel: String,
    val rightIcon: Int? = null,
)
