/*
 * Implements GetHomeFeaturesUseCase by calling HomeFeaturesRepository.getHomeFeatures and
 * returning its ApiResult unchanged. No value is cached in this class, so each invocation makes a
 * fresh repository call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.HomeFeatures
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.HomeFeaturesRepository

class GetHomeFeaturesUseCaseImpl(
    private val homeFeaturesRepository: HomeFeaturesRepository
) : GetHomeFeaturesUseCase {

    override suspend fun invoke(): ApiResult<HomeFeatures> {
        return homeFeaturesRepository.getHomeFeatures()
    }
}
