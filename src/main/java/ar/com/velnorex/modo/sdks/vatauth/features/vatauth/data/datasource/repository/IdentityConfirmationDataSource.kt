/*
 * Contract for submitting an identity confirmation body. Implementations return the raw Retrofit
 * Response, so callers see the HTTP status and error body alongside the UI component entity.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation.IdentityConfirmationBodyEntity
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import retrofit2.Response

interface IdentityConfirmationDataSource {

    suspend fun confirmIdentity(
        request: IdentityConfirmationBodyEntity
    ): Response<UIComponentRendererEntity>
}
