/*
 * Defines how banks are fetched for an optional source value and returned inside a ResponseResult;
 * both the remote and the local data sources implement it.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseBanks

interface BanksDataSource {
    suspend fun fetchBanks(source: String?): ResponseResult<ResponseBanks>
}
