/*
 * Declares the Retrofit endpoint that loads a configuration group by path. It passes the
 * evaluation context in the x-eval-context header and returns the raw response body for the caller
 * to parse.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper

import ar.com.velnorex.modo.sdks.core.networking.session.RequireTokenOrCache
import ar.com.velnorex.modo.sdks.core.networking.session.SkipTokenRefresh
import ar.com.velnorex.modo.sdks.core.networking.timeout.CustomTimeout

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Abstracts the remote config service
 */
interface RemoteConfigService {

    @GET("/remote-config/v1/configs/{path}")
    @CustomTimeout(timeoutSeconds = 30)
    @SkipTokenRefresh
    @RequireTokenOrCache
    suspend fun fetchData(
        @Path("path") group: String?,
        @Header("x-eval-context") evalContext: String?,
    ): Response<ResponseBody>
}
