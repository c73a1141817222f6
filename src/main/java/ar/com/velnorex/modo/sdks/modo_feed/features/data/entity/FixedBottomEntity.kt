/*
 * Holds the fixed bottom area's buttons in two lists, primary and secondary, each made of
 * FixedBottomButtonEntity.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only primaryButtons is nullable, so callers must check it for null before use.
 */
data class FixedBottomEntity(
    @SerializedName("primary_buttons")
    public val primaryButtons: List<FixedBottomButtonEntity>? = null,
    @SerializedName("secondary_buttons")
    public val secondaryButtons: List<FixedBottomButtonEntity>,
)
