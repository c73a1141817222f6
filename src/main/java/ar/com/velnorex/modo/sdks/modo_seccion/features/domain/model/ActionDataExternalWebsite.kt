/*
 * Action payload carrying a single url string under the "url" key.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataExternalWebsite(
    @SerializedName("url") val url: String
): ActionTransform
