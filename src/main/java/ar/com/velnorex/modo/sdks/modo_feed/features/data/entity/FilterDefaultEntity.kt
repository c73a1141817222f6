/*
 * Gson-mapped date filter settings: an enabled flag, a name, whether a custom date is allowed, and
 * a list of preset entries.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only preset is a var, so its list can be replaced after parsing while the other fields stay
 * fixed.
 */
data class FilterDefaultEntity(
    @SerializedName("enabled")
    public val enabled: Boolean,
    @SerializedName("name")
    public val name: String,
    @SerializedName("custom_date_enabled")
    public val customDateEnabled: Boolean,
    @SerializedName("preset")
    public var `preset`: List<PresetEntity>,
)
