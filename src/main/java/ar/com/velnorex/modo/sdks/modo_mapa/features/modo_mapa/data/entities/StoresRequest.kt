/*
 * Carries the parameters of a stores query, which Gson writes under the key names given in each
 * @SerializedName.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Only zone and limit are required, both as strings; every other field defaults to null, so
 * callers pass just the filters they use.
 */
data class StoresRequest(
    @SerializedName("applications") val applications: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("zone") val zone: String,
    @SerializedName("limit") val limit: String,
    @SerializedName("textSearch") val textSearch: String? = null,
    @SerializedName("cat") val cat: Int? = null,
    @SerializedName("daysOfWeek") val daysOfWeek: String? = null,
    @SerializedName("banks") val banks: String? = null
)
