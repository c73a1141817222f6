/*
 * Contract for fetching the identity-check screen for a given state, returning the raw Retrofit
 * Response.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import retrofit2.Response

interface IdentityCheckDataSource {

    suspend fun checkIdentity(
        state: String
    ): Response<UIComponentRendererEntity>
}
