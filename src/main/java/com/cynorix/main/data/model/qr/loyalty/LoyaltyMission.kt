/*
 * Gson model of one loyalty mission; all properties are nullable, so a key absent from the JSON
 * leaves that field null instead of failing.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMission(
    @SerializedName("mission_id")
    val missionId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("mission_success_action")
    val missionSuccessAction: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("picture_url")
    val pictureUrl: String?
)
