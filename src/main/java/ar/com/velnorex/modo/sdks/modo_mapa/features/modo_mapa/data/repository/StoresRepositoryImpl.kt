/*
 * Converts the domain StoresBody into a StoresRequest, fetches through the remote stores data
 * source, and maps the raw payload to domain Stores. Unlike the bank and category repositories, it
 * has no mock switch and always uses the data source it was given.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.StoresDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers.toStoresRequest
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers.toStoresResponse
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Stores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody

// Implementación del repositorio
class StoresRepositoryImpl(
    private val storesDataSource: StoresDataSource
) : StoresRepository {

    override suspend fun getStores(params: StoresBody): ResponseResult<Stores> {
        val storesRequest = params.toStoresRequest()
        val response = storesDataSource.fetchStores(storesRequest)
        // Error fields are copied as they came, and a missing payload leaves response null without
        // calling toStoresResponse.
        return ResponseResult(
            isSuccessful = response.isSuccessful,
            response = response.response?.toStoresResponse(),
            error = response.error,
            internalError = response.internalError
        )
    }
}
