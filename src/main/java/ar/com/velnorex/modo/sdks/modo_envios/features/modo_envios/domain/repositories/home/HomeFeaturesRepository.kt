/*
 * Domain contract with no parameters that loads the HomeFeatures model inside ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.HomeFeatures

interface HomeFeaturesRepository {
    suspend fun getHomeFeatures(): ApiResult<HomeFeatures>
}
