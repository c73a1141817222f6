/*
 * Contract for fetching stores, with the query carried by a StoresBody argument and the outcome
 * wrapped in ResponseResult.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Stores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody

interface GetStoresUseCase {
    suspend operator fun invoke(params: StoresBody): ResponseResult<Stores>
}
