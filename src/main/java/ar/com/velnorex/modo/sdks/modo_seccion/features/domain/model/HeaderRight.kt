/*
 * Text paired with an action, filling the optional right slot of HeaderModel.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class HeaderRight(
    val text: String,
    val action: Action
)
