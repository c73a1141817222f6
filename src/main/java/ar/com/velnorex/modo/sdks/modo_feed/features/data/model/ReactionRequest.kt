/*
 * Pairs a transfer id with a boolean reaction, which Gson serializes as transfer_id and reaction.
 * toString joins them with labels decoded by StringDecoder and ends with ')'.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class ReactionRequest(
    @SerializedName("transfer_id") val transferId: String,
    @SerializedName("reaction") val reaction: Boolean
) {
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("GYYR")).append(transferId).append(StringDecoder.decode("GYY0"))
            .append(reaction).append(')').toString()
    }
}
