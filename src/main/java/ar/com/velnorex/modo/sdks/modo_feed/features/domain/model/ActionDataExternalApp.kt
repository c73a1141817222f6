/*
 * Payload with an app URL scheme and a fallback URL, which Gson reads from the snake_case keys
 * app_url_scheme and fallback_url.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataExternalApp(
    @SerializedName("app_url_scheme")
    val appUrlScheme: String,
    @SerializedName("fallback_url")
    val fallbackUrl: String) : ActionTransform
