/*
 * Gson model of one transfer-history feed row: group, contact and feed identifiers, timestamp and
 * type as strings, plus nested display data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import com.google.gson.annotations.SerializedName

data class TransferHistoryRowEntity(
    @SerializedName("group_name") val groupName: String,
    @SerializedName("contact_id") val contactId: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("type") val type: String,
    @SerializedName("ui_feed_row") val uiFeedRow: UiFeedRowEntity
)
