/*
 * Loads banks from either the local or the remote data source and maps only the payload to the
 * domain Banks model. The success flag, error message and internal code are copied through
 * unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local.BanksLocalDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers.toBanksResponse
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource

// Implementación del repositorio
class BanksRepositoryImpl(
    private val banksDataSource: BanksDataSource,
    private val localDataSource: BanksLocalDataSource
) : BanksRepository {

    override suspend fun getBanks(source: String): ResponseResult<Banks> {
        // MapSource.flowWithMocks is read on every call, so changing it switches later calls
        // between local and remote data without rebuilding the repository.
        val response = if (MapSource.flowWithMocks)
            localDataSource.fetchBanks(source)
        else
            banksDataSource.fetchBanks(source)
        // A null payload stays null, so a failed fetch still returns its error fields with no
        // Banks.
        return ResponseResult(
            isSuccessful = response.isSuccessful,
            response = response.response?.let { toBanksResponse(it) },
            error = response.error,
            internalError = response.internalError
        )
    }
}
