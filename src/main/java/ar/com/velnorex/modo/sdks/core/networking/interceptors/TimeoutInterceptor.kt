/*
 * Applies a per-request timeout taken from a CustomTimeout annotation. When it is present, the
 * read, write and connect timeouts all become its timeoutSeconds; otherwise the chain's defaults
 * apply.
 */
package ar.com.velnorex.modo.sdks.core.networking.interceptors

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.extensions.getCustomAnnotation
import ar.com.velnorex.modo.sdks.core.networking.timeout.CustomTimeout
import app.strings.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor(
    private val logger: Logger
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val annotation = chain.request().getCustomAnnotation(CustomTimeout::class.java)

        return try {
            annotation?.let {
                chain
                    .withReadTimeout(it.timeoutSeconds, TimeUnit.SECONDS)
                    .withWriteTimeout(it.timeoutSeconds, TimeUnit.SECONDS)
                    .withConnectTimeout(it.timeoutSeconds, TimeUnit.SECONDS)
                    .proceed(chain.request())
            } ?: chain.proceed(chain.request())
        } catch (e: Exception) {
            // Any exception from the first attempt is logged with its message or a decoded
            // fallback text.
            logger.error(
                tag = StringDecoder.decode("GGMg"), message = e.message ?: StringDecoder.decode("GGMe"), throwable = e
            )
            // The request is proceeded again with default timeouts, and errors from this second
            // call propagate.
            chain.proceed(chain.request())
        }
    }
}
