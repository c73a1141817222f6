/*
 * Fetches the remote configuration body as a string through a Retrofit service that is built once
 * from the provider. Failed responses are retried after a short pause while retries remain, and
 * otherwise logged with the status code. Every path returns a string: either the response body or
 * a fixed fallback value.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.domain

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigService
import app.strings.StringDecoder
import kotlinx.coroutines.delay

internal class RemoteConfigDataSource(
    retrofitProvider: RetrofitProvider,
    private val logger: Logger,
) {
    private val service = retrofitProvider.getRetrofitInstance().create(RemoteConfigService::class.java)

    /**
     * Each retry adds one request, so retries = 2 allows up to three calls with two 250 ms waits
     * between them.
     */
    suspend fun getData(headerValue: String?, group: String?, retries: Int = 0): String {
        val response = service.fetchData(group, headerValue)
        val fallbackResponse = StringDecoder.decode("GjzY")
        return if (response.isSuccessful) {
            // A successful response with no body also yields the fallback.
            response.body()?.string() ?: fallbackResponse
        } else if (retries > 0) {
            // Wait briefly before retrying while attempts remain
            delay(250L)
            // The retry recurses with one less retry, so retries = 0 ends at the logging branch.
            getData(headerValue, group, retries - 1)
        } else {
            logger.error(
                StringDecoder.decode("GjzC"),
                StringDecoder.decode("GjzR"),
                Exception(StringDecoder.decode("Gjzz") + "${response.code()}"),
            )
            fallbackResponse
        }
    }
}
