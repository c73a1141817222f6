/*
 * Gson model of feed settings; the JSON key `search_box` maps to `search`, beside `enabled` and
 * nested filters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class ConfigEntity(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("search_box") val search: Boolean,
    @SerializedName("filters") val filters: FiltersDataEntity
)
