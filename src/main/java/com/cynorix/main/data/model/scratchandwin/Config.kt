/*
 * Config groups a required scratch card, prize and next-time tooltip with an optional claim and
 * share, each read from the JSON key in its annotation. Equality and hashing defer to each nested
 * object's own equals and hashCode, so two configs match only when every nested part matches.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class Config(@SerializedName("scratch_card") val scratchCard: ScratchCard,
                  @SerializedName("prize") val prize: ConfigPrize,
                  @SerializedName("next_time_tooltip") val nextTimeTooltip: NextTimeTooltip,
                  @SerializedName("claim") val claim: Claim? = null,
                  @SerializedName("share") val share: Share? = null) {

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("Gz9tr")).append(scratchCard).append(StringDecoder.decode("Gz9tS")).append(prize).append(StringDecoder.decode("Gz9to"))
            .append(nextTimeTooltip).append(StringDecoder.decode("Gz9t5")).append(claim).append(StringDecoder.decode("Gz9tb")).append(share).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Config) return false

        if (scratchCard != other.scratchCard) return false
        if (prize != other.prize) return false
        if (nextTimeTooltip != other.nextTimeTooltip) return false
        if (claim != other.claim) return false
        if (share != other.share) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scratchCard.hashCode()
        result = 31 * result + prize.hashCode()
        result = 31 * result + nextTimeTooltip.hashCode()
        // A null claim or share adds 0 before the next multiply by 31, so hashCode still works
        // when they are absent.
        result = 31 * result + (claim?.hashCode() ?: 0)
        result = 31 * result + (share?.hashCode() ?: 0)
        return result
    }
}
