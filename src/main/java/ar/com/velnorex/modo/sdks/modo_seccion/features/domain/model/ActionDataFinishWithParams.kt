/*
 * Action payload with a numeric code, a description, a type and an optional map whose keys and
 * values may be null.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataFinishWithParams(
    @SerializedName("code") val code: Int,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Map<String?, Any?>?
): ActionTransform
