/*
 * Implements the identity-confirmation data source as a pass-through: the request body goes
 * unchanged to BFFService.confirmIdentity and the Retrofit Response comes back untouched, so
 * callers must check isSuccessful and the error body themselves.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityConfirmationDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation.IdentityConfirmationBodyEntity
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import retrofit2.Response

internal class IdentityConfirmationDataSourceImpl(
    private val bffService: BFFService
) : IdentityConfirmationDataSource {

    /**
     * The Retrofit converter serializes the request body.
     */
    override suspend fun confirmIdentity(
        request: IdentityConfirmationBodyEntity
    ): Response<UIComponentRendererEntity> = bffService.confirmIdentity(request)
}
