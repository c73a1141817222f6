/*
 * Wraps the JSON rewards array as a Serializable list of RewardResponse entries.
 */
package com.cynorix.main.data.model.rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardsResponse(
    @SerializedName("rewards")
    val rewards: List<RewardResponse>
): Serializable
