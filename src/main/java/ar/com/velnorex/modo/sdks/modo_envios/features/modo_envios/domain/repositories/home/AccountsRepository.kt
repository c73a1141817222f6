/*
 * Domain contract for loading selectable accounts as an Items list of SelectorAccount inside
 * ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

interface AccountsRepository {
    /**
     * Both filters default to null, so callers may omit either one; the implementation decides
     * what null means.
     */
    suspend fun getAccounts(
        allBalance: Boolean? = null,
        id: String? = null
    ): ApiResult<Items<SelectorAccount>>
}
