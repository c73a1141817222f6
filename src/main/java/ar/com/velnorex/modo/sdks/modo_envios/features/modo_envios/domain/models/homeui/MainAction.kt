/*
 * Pairs a main action's name with its display data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui

data class MainAction(
    val name: String,
    val ui: MainActionUI,
)
