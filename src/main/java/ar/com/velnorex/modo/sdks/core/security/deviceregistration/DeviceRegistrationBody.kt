/*
 * Request payload for device registration, serialised by Gson under snake_case names;
 * challengeResult stays null when no challenge is given.
 */
package ar.com.velnorex.modo.sdks.core.security.deviceregistration

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationBody(
    @SerializedName("hardware_id") val hardwareId: String,
    @SerializedName("os_name") val osName: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("challenge_result") val challengeResult: String?
)
