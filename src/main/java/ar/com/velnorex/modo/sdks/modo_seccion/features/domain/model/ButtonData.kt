/*
 * Pairs an icon name with an Action; its fields carry no SerializedName keys.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class ButtonData(
    val iconName: String,
    val action: Action
)
