/*
 * Pairs the date filter read from the date_filter key with the category filter read from the
 * category key.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FiltersDataEntity(
    @SerializedName("date_filter")
    public val `date`: FilterDefaultEntity,
    @SerializedName("category")
    public val `category`: FilterCategoryEntity,
)
