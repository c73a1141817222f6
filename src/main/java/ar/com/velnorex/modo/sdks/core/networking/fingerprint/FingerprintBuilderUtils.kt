package ar.com.velnorex.modo.sdks.core.networking.fingerprint

import android.util.Base64

import ar.com.velnorex.modo.sdks.core.security.XFingerprint

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.nio.charset.Charset

import kotlin.jvm.JvmStatic

/**
 * Utility object for building and encoding data related to device fingerprints.
 */
internal object FingerprintBuilderUtils {
    /**
     * Encodes the device fingerprint and any additional parameters into a Base64 string.
     *
     * This method takes the standard `XFingerprint` object and combines it with an optional
     * map of additional parameters. The combined data is serialized to a JSON string,
     * then encoded using Base64.
     *
     * @param fingerprint The `XFingerprint` object containing device information.
     * @param additionalParams An optional map of additional key-value pairs to include in the encoded string.
     * Keys are strings, and values can be any type that Gson can serialize.
     * @return A Base64 encoded string representing the combined fingerprint data.
     */
    @JvmStatic
    fun getBase64Fingerprint(fingerprint: XFingerprint, additionalParams: Map<String, Any>?): String {
        // Gson serializes XFingerprint as a JSON object; asJsonObject would throw if it produced
        // anything else.
        val element: JsonElement = Gson().toJsonTree(fingerprint)
        val objectWrapper: JsonObject = element.asJsonObject
        // A null map adds nothing. JsonObject.add replaces existing members, so a key that matches
        // a fingerprint field overrides that field.
        additionalParams?.forEach { (key, value) ->
            objectWrapper.add(key, Gson().toJsonTree(value))
        }
        val jsonStr = Gson().toJson(objectWrapper)
        // On Android the default charset is UTF-8. NO_WRAP keeps the output on one line for use in
        // a header; for example "{}" becomes "e30=".
        return Base64.encodeToString(jsonStr.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
    }
}
