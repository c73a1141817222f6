/*
 * Retrofit interface that posts a DeviceRegistrationBody to the devices endpoint. Wrapping the
 * result in Response lets callers read the HTTP status of non-2xx replies without an exception.
 */
package ar.com.velnorex.modo.sdks.core.security.deviceregistration

import ar.com.velnorex.modo.sdks.core.networking.timeout.CustomTimeout
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceRegistrationService {

    @CustomTimeout(timeoutSeconds = 5)
    @POST("ecosystem-devices/devices")
    suspend fun register(
        @Body body: DeviceRegistrationBody
    ): Response<DeviceRegistrationResponse>
}
