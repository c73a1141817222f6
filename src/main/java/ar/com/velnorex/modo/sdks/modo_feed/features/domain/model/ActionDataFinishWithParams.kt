/*
 * Payload with a numeric code, a description, a type and an optional map of extra data.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class ActionDataFinishWithParams(
    val code: Int,
    val description: String,
    val type: String,
    val data: Map<String, Any>?
) : ActionTransform
