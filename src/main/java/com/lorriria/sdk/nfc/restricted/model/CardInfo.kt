/*
 * Holds a card's last four digits, optional expiry and scheme, and converts them to a JSON string
 * through toString and back through fromJson.
 */
package com.lorriria.sdk.nfc.restricted.model

import app.strings.StringDecoder.decode
import org.json.JSONObject

data class CardInfo(
    val lastFourDigits: String,
    val panExpiry: String?,
    val scheme: String
) {
    override fun toString(): String {
        val json = JSONObject()
        json.put(decode("GC8o"), lastFourDigits)
        // With org.json, putting a null expiry removes the key, so the JSON then has no expiry
        // entry.
        json.put(decode("GC85"), panExpiry)
        json.put(decode("GC8b"), scheme)

        return json.toString()
    }

    companion object {
        fun fromJson(json: String): CardInfo {
            val jsonObject = JSONObject(json)
            val lastDigits = jsonObject.getString(decode("GC8m"))
            // A missing expiry makes getString throw; the exception becomes null instead of
            // failing the whole parse.
            val panExpiry = try {
                jsonObject.getString("panExpiry")
            } catch (e: Exception) {
                null
            }
            val scheme = jsonObject.getString(decode("GC8E"))

            return CardInfo(lastDigits, panExpiry, scheme)
        }
    }
}
