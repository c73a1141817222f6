/*
 * Rewrites the x-fingerprint header on every request. Any value already present is Base64-decoded
 * and parsed as a JSON map. FingerprintBuilderUtils then combines that map with the provider's
 * data and encodes the result into a single replacement header.
 */
package ar.com.velnorex.modo.sdks.core.networking.interceptors

import android.util.Base64

import ar.com.velnorex.modo.sdks.core.networking.fingerprint.FingerprintBuilderUtils
import ar.com.velnorex.modo.sdks.core.networking.fingerprint.FingerprintProvider

import app.strings.StringDecoder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that adds device fingerprinting information to all requests.
 * This interceptor uses the FingerprintProvider to generate and encode device-specific information.
 *
 * @property fingerprintProvider The provider used to gather device-specific information
 */
internal class FingerprintInterceptor(private val fingerprintProvider: FingerprintProvider) : Interceptor {
    /**
     * Synchronized on this instance, so concurrent requests through it build their fingerprints
     * one at a time.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldSavedFingerPrint = chain.request().header("x-fingerprint")
        val customPrintMap =
            oldSavedFingerPrint?.let {
                // This expects the incoming header to be NO_WRAP Base64 of a JSON object.
                // Malformed input makes Base64 or Gson throw out of intercept.
                val decode: ByteArray = Base64.decode(it, Base64.NO_WRAP)
                Gson().fromJson<Map<String, Any>>(
                    String(decode, Charset.defaultCharset()),
                    object : TypeToken<Map<String, Any>>() {}.type,
                )
            }

        val finalRequest = chain.request().newBuilder()
        // The old header must be removed first because addHeader appends, which would otherwise
        // leave both the old and new fingerprints on the request.
        if (chain.request().header("x-fingerprint") != null) {
            finalRequest.removeHeader("x-fingerprint")
        }
        finalRequest.addHeader(
            "x-fingerprint",
            FingerprintBuilderUtils.getBase64Fingerprint(
                fingerprintProvider.provide(),
                customPrintMap,
            ),
        )
        return chain.proceed(finalRequest.build())
    }
}

@JvmField
val FINGERPRINT_HEADER_NAME = StringDecoder.decode("GGMj")
