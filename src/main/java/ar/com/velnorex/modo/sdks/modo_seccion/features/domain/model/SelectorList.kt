package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Model for selector list.
 */
data class SelectorList(
    val text: String,
    val iconName: String,
    val accessibilityLabel: String,
    val action: Action?,
) : SecionModoComponents
