/*
 * Describes a device by id, name, operating system and version; CardPaymentRequest nests it under
 * device_data and includes this toString in its own.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class DeviceInfo(
    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_name")
    val deviceName: String,

    @SerializedName("os_name")
    val osName: String,

    @SerializedName("os_version")
    val osVersion: String
){
    /**
     * All four values are non-null Strings, so each one appears as given after its decoded label.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZD"))
        append(deviceId)
        append(StringDecoder.decode("GCZM"))
        append(deviceName)
        append(StringDecoder.decode("GCZY"))
        append(osName)
        append(StringDecoder.decode("GCZz"))
        append(osVersion)
        append(')')
    }
}
