/*
 * Fulfils the stores contract by passing the caller's StoresBody to StoresRepository unchanged. No
 * validation or defaulting of params happens here.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.StoresRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Stores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody

internal class GetStoresUseCaseImpl(
    private val storesRepository: StoresRepository
) : GetStoresUseCase {
    /**
     * Whatever the repository returns, success or error, goes back to the caller untouched.
     */
    override suspend fun invoke(params: StoresBody): ResponseResult<Stores> =
        storesRepository.getStores(params)
}
