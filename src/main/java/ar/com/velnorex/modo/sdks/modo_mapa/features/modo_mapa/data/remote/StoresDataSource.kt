/*
 * Defines how stores are loaded from a StoresRequest parameter object and returned as
 * ResponseStores inside a ResponseResult.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseStores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.StoresRequest

interface StoresDataSource {
    suspend fun fetchStores(params: StoresRequest): ResponseResult<ResponseStores>
}
