/*
 * Gson builds a play response from JSON by turning the nested tooltip, ftu_modal object and prizes
 * array into their own model types.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

data class ScratchAndWinPlayResponse(
    @SerializedName("play_tooltip") val playTooltip: PlayTooltip,
    @SerializedName("ftu_modal") val ftuModal: FtuModal,
    @SerializedName("prizes") val prizes: List<PrizeElement>
)
