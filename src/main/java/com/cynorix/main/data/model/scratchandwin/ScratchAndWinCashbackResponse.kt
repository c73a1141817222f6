/*
 * Carries a single cashback_id string read from JSON, and can go through Java object serialization
 * because it implements Serializable.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScratchAndWinCashbackResponse(
    @SerializedName("cashback_id") val cashbackId: String
): Serializable
