/*
 * Contract for fetching stores that match a domain StoresBody filter, returned as a ResponseResult
 * of domain Stores.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Stores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody

interface StoresRepository {
    suspend fun getStores(params: StoresBody): ResponseResult<Stores>
}
