/*
 * Holds one account's hash plus an optional balance and cbu, read from JSON by Gson under the
 * serialized names and Serializable for Java serialization.
 */
package com.cynorix.main.launcher.model

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class AccountData(
    @SerializedName("cbuHash")
    val cbuHash: String,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("cbu")
    val cbu: String? = null
) : Serializable {
    /**
     * Puts a decoded fragment before each field and closes with ")"; a null balance or cbu prints
     * as "null".
     */
    override fun toString(): String = StringDecoder.decode("GsDV") +
            cbuHash + StringDecoder.decode("GsDc") +
            balance + StringDecoder.decode("GsDJ") +
            cbu +
            ")"
}
