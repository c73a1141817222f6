/*
 * Gson-mapped category filter settings: an on/off flag, a display name and a map of string keys to
 * string values.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FilterCategoryEntity(
    @SerializedName("enabled")
    public val enabled: Boolean,
    @SerializedName("name")
    public val name: String,
    @SerializedName("values")
    public val `values`: Map<String, String>,
)
