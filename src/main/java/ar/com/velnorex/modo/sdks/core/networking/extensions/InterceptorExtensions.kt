package ar.com.velnorex.modo.sdks.core.networking.extensions

import ar.com.velnorex.modo.sdks.core.networking.model.RequestError

import app.strings.StringDecoder

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

private val JSON_MEDIA_TYPE: String = StringDecoder.decode("GGEt")

/**
 * Creates an error response for a network request from a [RequestError].
 *
 * The error details (description, failure reason, and recovery suggestion) are serialized
 * into a JSON string and set as the response body. The HTTP code and message of the
 * response are also set based on the provided [RequestError].
 *
 * The receiver [okhttp3.Interceptor.Chain] provides the original request of the response.
 *
 * @param error The [RequestError] object containing the details of the error.
 * @return An [okhttp3.Response] object that represents the error, with a specific HTTP code,
 * message, and a JSON body containing the error details.
 */
internal fun Interceptor.Chain.createErrorResponse(error: RequestError): Response {
    // Built from the error's description, failure reason and recovery suggestion. If any of them
    // is null, org.json leaves that key out of the body.
    val errorJson = JSONObject()
        .put(StringDecoder.decode("GGET"), error.description)
        .put(StringDecoder.decode("GGEu"), error.failureReason)
        .put(StringDecoder.decode("GGEZ"), error.recoverySuggestion)
    val errorBody = errorJson.toString()

    // The response is built locally and never reaches the network. Response.Builder needs request,
    // protocol, code and message, or build throws. The description doubles as the HTTP status
    // message.
    return Response.Builder()
        .request(request())
        .protocol(Protocol.HTTP_1_1)
        .code(error.code)
        .message(error.description)
        .body(errorBody.toResponseBody(StringDecoder.decode("GGEm").toMediaTypeOrNull()))
        .build()
}
