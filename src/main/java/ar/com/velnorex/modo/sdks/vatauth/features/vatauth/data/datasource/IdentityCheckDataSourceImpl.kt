/*
 * Implements the identity-check data source by passing the state string unchanged to the injected
 * BFFService and returning its Retrofit Response as is.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityCheckDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import retrofit2.Response

internal class IdentityCheckDataSourceImpl(
    private val bffService: BFFService
) : IdentityCheckDataSource {

    /**
     * HTTP error codes arrive inside the returned Response rather than as exceptions.
     */
    override suspend fun checkIdentity(
        state: String
    ): Response<UIComponentRendererEntity> = bffService.checkIdentity(state)
}
