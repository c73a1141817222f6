/*
 * Payload giving a view name, read from JSON key view_name, and a parameter map that is required.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataNavigationToView(
    @SerializedName("view_name")
    val viewName: String,
    val params: Map<String, Any>) : ActionTransform
