/*
 * Holds the registration record that the devices endpoint returns, with Gson mapping each
 * snake_case JSON field to a property. The properties are non-null types, but Gson can still leave
 * one null when its field is missing.
 */
package ar.com.velnorex.modo.sdks.core.security.deviceregistration

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeviceRegistrationResponse(

    @SerializedName("installation_id")
    val installationId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("hardware_id")
    val hardwareId: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("created_at")
    val createdAt: Date
)
