package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Tracking data for an action.
 */
data class Tracking(
    val event: String,
    val params: Map<String, Any>?,
) : ActionTransform
