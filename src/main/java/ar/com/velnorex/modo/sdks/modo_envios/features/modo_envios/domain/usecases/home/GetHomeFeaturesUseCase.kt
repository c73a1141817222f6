/*
 * Declares an invokable, parameterless use case whose ApiResult carries a HomeFeatures value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.HomeFeatures

interface GetHomeFeaturesUseCase {
    suspend operator fun invoke(): ApiResult<HomeFeatures>
}
