/*
 * Action payload holding an app URL scheme and a fallback URL, both required strings.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataExternalApp(
    @SerializedName("app_url_scheme") val appUrlScheme: String,
    @SerializedName("fallback_url") val fallbackUrl: String
): ActionTransform
