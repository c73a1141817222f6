/*
 * Holds a main action's four display strings; colors stay raw strings.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui

data class MainActionUI(
    val cta: String,
    val icon: String,
    val foregroundColor: String,
    val backgroundColor: String
)
