/*
 * Declares an invokable use case that returns an Items collection of SelectorAccount inside
 * ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

interface GetAccountsUseCase {
    /**
     * Both parameters default to null, so callers may write useCase() or pass either argument by
     * name.
     */
    suspend operator fun invoke(allBalance: Boolean? = null, id: String? = null): ApiResult<Items<SelectorAccount>>
}
