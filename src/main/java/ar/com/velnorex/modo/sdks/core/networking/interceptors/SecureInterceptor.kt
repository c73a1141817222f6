/*
 * Signs outgoing OkHttp requests that carry the Secure annotation and reacts when the server
 * rejects that signature. intercept signs a request only when the annotation is present, the
 * session has a user id, and the device is registered for that user. Signing hashes the body, asks
 * SigningManager for a JWS over that hash plus user metadata, and adds it as the x-sig-request
 * header. After the call, an annotated response with code 401 is re-read, and an invalid-token
 * message triggers device unregistration, error logging and a crash report.
 */
package ar.com.velnorex.modo.sdks.core.networking.interceptors

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.networking.extensions.getCustomAnnotation
import ar.com.velnorex.modo.sdks.core.networking.extensions.getMetadata
import ar.com.velnorex.modo.sdks.core.networking.model.DefaultHTTPErrorResponse
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistration
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManager
import app.strings.StringDecoder
import com.google.gson.Gson
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class SecureInterceptor(
    val signingManager: SigningManager,
    private val deviceRegistration: DeviceRegistration,
    private val sessionManager: SessionManager,
    private val logger: Logger
) : Interceptor, KoinComponent {

    companion object {
        private val TAG = StringDecoder.decode("GGMC")
        private val HASH_ALG_SHA_256 = StringDecoder.decode("GGMM")
        private val HEADER_NAME = StringDecoder.decode("GGMY")
        private val FORMAT_PATTERN = StringDecoder.decode("GGMD")
        private val INVALID_X_SIG_REQUEST_TOKEN = StringDecoder.decode("GGMz")

        private const val SIGNING_ERROR_CODE = 401
    }

    /**
     * Annotated requests that cannot be signed, because there is no user id or the device is not
     * registered for it, are still sent unchanged and still get the 401 check.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // check for the Secure annotation
        val annotation = request.getCustomAnnotation(Secure::class.java)

        annotation?.let {
            // check if is authorized to sign the request
            sessionManager.getUserId()
                ?.let {
                    if (deviceRegistration.isRegisteredForUser(it)) {
                        // sign the request
                        request = signRequest(request, request.getMetadata(it))
                    }
                }
        }
        // remember to return our new request
        val response = chain.proceed(request)

        // Only annotated requests are inspected, so unannotated 401 responses pass through
        // untouched.
        return if (annotation != null) {
            response.checkSigningError()
        } else {
            response
        }
    }

    /**
     * Returns the response as is for any code other than 401. Otherwise it returns a rebuilt copy
     * whose body holds the same text.
     */
    private fun Response.checkSigningError(): Response {
        if (code != SIGNING_ERROR_CODE) {
            return this
        }
        // string() consumes the body stream, so the text is wrapped in a new body with the
        // original content type. Callers can then still read it.
        val bodyString = body?.string() ?: StringDecoder.decode("GGMv")
        val contentType = body?.contentType()
        val newResponseBody = bodyString.toResponseBody(contentType)
        val newResponse = newBuilder()
            .body(newResponseBody)
            .build()
        // try get message
        try {
            // Unregistering needs both the parsed statusCode of 401 and a message containing the
            // token phrase, compared case-insensitively. Any parse or field failure falls to the
            // catch and is only logged at debug level.
            val errorResponse = Gson().fromJson(bodyString, DefaultHTTPErrorResponse::class.java)
            if (errorResponse.statusCode == SIGNING_ERROR_CODE && errorResponse.message.contains(
                    "Invalid x-sig-request token",
                    ignoreCase = true
                )
            ) {
                logger.error(tag = "SecureInterceptor", message = "Signing error detected, proceeding to unregister the device")
                get<CrashReportingManager>().logException(Exception("Signing error detected, unregistering device"))
                // A false result is only logged; the rebuilt response is returned either way.
                if (!deviceRegistration.unregister()) {
                    logger.error(tag = "SecureInterceptor", message = "Failed to unregister device")
                }
            } else {
                logger.debug(tag = StringDecoder.decode("GGMd"), message = StringDecoder.decode("GGMI") + errorResponse.message)
            }
        } catch (e: Exception) {
            logger.debug(tag = StringDecoder.decode("GGMd"), message = StringDecoder.decode("GGMr") + e)
        }
        return newResponse
    }

    /**
     * user_id is put first and the request's own metadata is merged after it. For example, a
     * metadata entry "user_id" to "b" replaces the session id "a".
     */
    private fun Request.getMetadata(userId: String): Map<String, String> {
        val metadata = mutableMapOf("user_id" to userId)
        getMetadata()?.let { metadata.putAll(it) }
        return metadata
    }

    /**
     * Signs the request with a checksum of its body and the given metadata.
     * @param originalRequest the original request to sign.
     * @param metadata metadata info to be signed.
     */
    private fun signRequest(
        originalRequest: Request,
        metadata: Map<String, Any>
    ): Request {
        // The checksum covers the exact body bytes that will be sent, read as UTF-8.
        val body = originalRequest.parseBody()
        val checksum = getChecksumHash(body)
        // runBlocking holds the OkHttp thread until the suspend call returns. A null signature
        // leaves the request without the header.
        val signature = runBlocking { signingManager.generateJWS(checksum, metadata) }
        val request = originalRequest.newBuilder()
        signature?.let {
            request.header("x-sig-request", it)
        }

        return request.build()
    }

    /**
     * Hashes the UTF-8 bytes of the body with a decoded algorithm name and formats each digest
     * byte with a decoded pattern. The pieces are concatenated in order.
     */
    private fun getChecksumHash(body: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode("GGMS"))
        digest.update(body.toByteArray())
        val hash = digest.digest()
        val hexChars = StringBuilder()
        for (element in hash) {
            hexChars.append(String.format(StringDecoder.decode("GGM5"), element))
        }
        return hexChars.toString()
    }

    /**
     * A request with no body yields an empty string, so its checksum is the hash of empty input.
     */
    private fun Request.parseBody(): String {
        val buffer = Buffer()
        if (body != null) {
            body!!.writeTo(buffer)
        }
        return buffer.readUtf8()
    }
}
