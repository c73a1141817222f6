/*
 * Sends the signer body to TransportBffService.fetchCerts and converts the response into a
 * ResponseResult. The mapping is the same as in the other remote sources: a bodyless 503 is
 * thrown, and any other status is reported through the result's successful and body fields.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

class TransportCertsDataSourceImpl(private val service: TransportBffService) : TransportCertsDataSource {

    override suspend fun fetchTransportCerts(data: TransportSignerBody): ResponseResult<TransportSignerResponse> {
        val result = ResponseResult<TransportSignerResponse>()

        try {
            // The body is passed to the service unchanged, and nothing here validates it.
            val response = service.fetchCerts(data)

            result.successful = response.isSuccessful

            // Only a 503 with a null body counts as a network outage. For example, a 503 with an
            // error body, or a 500 with a null body, returns normally.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }

            // The body is stored only when both conditions hold, so a 2xx reply with a null body
            // gives successful true and leaves body unset.
            if (response.isSuccessful && response.body() != null) {
                result.body = response.body()
            }
        } catch (ex: Exception) {
            result.error = ex.message.toString()
            // The caller receives the original exception, not a result.
            throw ex
        }

        return result
    }
}
