/*
 * Payload naming a route, with optional data; the list from result_types_to_refresh_home is
 * nullable and defaults to null when omitted.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataNavigation(
    val route: String,
    val data: Map<String, Any>?,
    @SerializedName("result_types_to_refresh_home")
    val resultTypesToRefreshHome: List<String>? = null) : ActionTransform
