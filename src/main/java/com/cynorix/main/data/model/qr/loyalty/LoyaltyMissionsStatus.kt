/*
 * Gson model of a mission's progress: two counters, the goal and an achieved flag, keyed by
 * mission_id; every field may be null.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMissionsStatus(
    @SerializedName("current_counter")
    val currentCounter: Int?,
    @SerializedName("new_counter")
    val newCounter: Int?,
    @SerializedName("achieved")
    val achieved: Boolean?,
    @SerializedName("goal")
    val goal: Int?,
    @SerializedName("mission_id")
    val missionId: String?
)
