/*
 * Reads claims from a JWT-shaped token by splitting it, Base64-decoding the middle piece and
 * parsing it as JSON, and every lookup here goes through getPayload. Expiry checks compare against
 * the device clock shifted by serverTimestampDelta, which other code sets.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import android.util.Base64
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object JWTUtils : KoinComponent {

    private const val ONE_MINUTE_IN_MILLIS = 1000 * 60L

    private val BANK_ID_KEY = StringDecoder.decode("GG0r")

    private val EXPIRATION_KEY = StringDecoder.decode("GG0S")

    private val OLD_BANK_INFO_KEY = StringDecoder.decode("GG0o")

    private val OLD_BANK_SUBJECT_KEY = StringDecoder.decode("GG05")

    private val OLD_USER_ID_SUBJECT_KEY = StringDecoder.decode("GG0b")

    private val USER_ID_KEY = StringDecoder.decode("GG08")

    /**
     * Milliseconds added to System.currentTimeMillis() in getCurrentTimeMillis; null counts as
     * zero.
     */
    internal var serverTimestampDelta: Long? = null

    @JvmStatic
    fun isExpired(token: String, thresholdInMillis: Long = ONE_MINUTE_IN_MILLIS): Boolean {
        getPayload(token)?.let {
            val expirationMillis = it.getLong(StringDecoder.decode("GG0a")) * 1000
            val thresholdTimestamp = getCurrentTimeMillis() + thresholdInMillis

            return expirationMillis < thresholdTimestamp
        }

        return false
    }

    @JvmStatic
    fun getBankId(accessToken: String): String? {
        // If the member claim is missing or fails to read, this falls back to the subject inside
        // "act". Any exception in the fallback yields null.
        return try {
            // get the bank ID from the member claim
            getPayload(accessToken)?.getString("https://auth.velnorex.com.ar/member")
        } catch (exc: Exception) {
            try {
                getPayload(accessToken)?.getJSONObject("act")
                    ?.getString("https://auth.velnorex.com.ar/subject")
            } catch (exc: Exception) {
                // token without bank id
                null
            }
        }
    }

    private fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis() + (serverTimestampDelta ?: 0)
    }

    @JvmStatic
    fun getUserId(accessToken: String): String? {
        // If the first lookup fails, this falls back to "sub". The payload is parsed again for the
        // fallback, and a second failure yields null.
        return try {
            // get the user ID from the subject claim
            getPayload(accessToken)?.getString("https://auth.velnorex.com.ar/subject")
        } catch (exc: Exception) {
            try {
                getPayload(accessToken)?.getString("sub")
            } catch (exc: Exception) {
                // token without user id
                null
            }
        }
    }

    @Throws(JSONException::class)
    fun getPayload(token: String): JSONObject? {
        val chunks = token.split(StringDecoder.decode("GG0y"))
        // A token that does not split into exactly three pieces is logged and yields null instead
        // of throwing.
        if (chunks.size != 3) {
            val logger = get<Logger>()

            logger.error(
                StringDecoder.decode("GG0F"),
                StringDecoder.decode("GG0X")
            )
            return null
        }

        // Base64 and JSON errors are not caught here and reach the caller.
        val payload = Base64.decode(chunks[1], Base64.DEFAULT)
        return JSONObject(String(payload, Charsets.UTF_8))
    }
}
