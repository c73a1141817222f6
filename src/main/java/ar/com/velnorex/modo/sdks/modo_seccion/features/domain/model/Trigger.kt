/*
 * Groups an accessibility label, icon name and text with the action it carries.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class Trigger(
    val accessibilityLabel: String,
    val iconName: String,
    val text: String,
    val action: Action,
)
