/*
 * Fulfils the banks contract by delegating to BanksRepository. It adds no caching, mapping or
 * error handling of its own.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.BanksRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks
import app.strings.StringDecoder

internal class GetBanksUseCaseImpl(
    private val banksRepository: BanksRepository
) : GetBanksUseCase {
    /**
     * The repository's argument is whatever StringDecoder.decode returns for this literal,
     * produced anew on every invoke call.
     */
    override suspend fun invoke(): ResponseResult<Banks> = banksRepository.getBanks(
        StringDecoder.decode("GDqG")
    )
}
