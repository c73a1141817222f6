/*
 * Action payload naming a route, with an optional data map. The list of result types is null when
 * it is absent.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataNavigation(
    @SerializedName("route") val route: String,
    @SerializedName("data") val data: Map<String, Any?>?,
    @SerializedName("result_types_to_refresh_home") val resultTypesToRefreshHome: List<String>? = null
): ActionTransform
