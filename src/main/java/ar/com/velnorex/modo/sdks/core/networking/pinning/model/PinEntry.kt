/*
 * Gson-mapped record for one domain; JSON keys last_updated and key_pins fill lastUpdated and
 * keyPins.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning.model

import com.google.gson.annotations.SerializedName

data class PinEntry(
    val domain: String,
    @SerializedName("last_updated")
    val lastUpdated: String,
    @SerializedName("key_pins")
    val keyPins: List<Pin>,
)
