/*
 * Declares the contract for requesting transport certificates for a given signer body, with the
 * outcome wrapped in a ResponseResult.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse

interface TransportCertsDataSource {

    suspend fun fetchTransportCerts(data: TransportSignerBody): ResponseResult<TransportSignerResponse>

}
