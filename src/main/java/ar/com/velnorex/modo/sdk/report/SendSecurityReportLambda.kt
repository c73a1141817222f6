/*
 * Serializes a SecurityScanReport to JSON with Gson and POSTs it synchronously through OkHttp to a
 * path appended to the environment's base URL. Network failures and non-success responses are
 * never thrown. Both are passed to the use case's crash reporting manager, so callers get no
 * outcome.
 */
package ar.com.velnorex.modo.sdk.report

import ar.com.velnorex.modo.sdk.domain.model.SecurityScanReport
import ar.com.velnorex.modo.sdk.usecase.SendSecurityReportUseCaseImpl

import com.google.gson.Gson

import app.strings.StringDecoder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SendSecurityReportLambda(
    val scanReport: SecurityScanReport,
    val useCase: SendSecurityReportUseCaseImpl,
) {
    /**
     * Runs the request synchronously through execute(), which blocks the calling thread until a
     * response arrives or the call fails.
     */
    operator fun invoke() {
        StringDecoder.decode("tMt").let { errorMessage ->
            val client = OkHttpClient()
            val json = Gson().toJson(scanReport)

            // Crear el cuerpo de la solicitud
            val mediaType = StringDecoder.decode("tMG").toMediaType()
            val requestBody = json.toRequestBody(mediaType)

            // Crear la solicitud HTTP
            val request =
                Request
                    .Builder()
                    .url(useCase.environmentManager.getBaseUrl() + StringDecoder.decode("tMT"))
                    .post(requestBody)
                    .build()

            // Enviar la solicitud
            try {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        // The logged message is the decoded prefix followed by the status code and
                        // reason; a 500 response, for example, appends "500 - " and the response
                        // message.
                        useCase.crashReportingManager
                            .logException(Exception("$errorMessage${response.code} - ${response.message}"))
                    }
                }
            } catch (e: Exception) {
                useCase.crashReportingManager.logException(e)
            }
        }
    }
}
