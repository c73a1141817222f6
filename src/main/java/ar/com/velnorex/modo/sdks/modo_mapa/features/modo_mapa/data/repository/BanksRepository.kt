/*
 * Contract for loading the bank list for a source string as a ResponseResult of domain Banks.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks

interface BanksRepository {
    suspend fun getBanks(source: String): ResponseResult<Banks>
}
