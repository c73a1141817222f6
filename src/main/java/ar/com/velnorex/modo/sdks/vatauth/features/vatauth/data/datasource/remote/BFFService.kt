/*
 * Declares the Retrofit endpoints behind both data sources, each answering with a UI component
 * entity. Paths are relative and resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation.IdentityConfirmationBodyEntity
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface BFFService {

    /**
     * Retrofit URL-encodes the state and sends it as a query parameter.
     */
    @GET("vata-auth-bff/identity-check")
    suspend fun checkIdentity(
        @Query("state") state: String
    ): Response<UIComponentRendererEntity>

    @POST("vata-auth-bff/identity-confirmation")
    suspend fun confirmIdentity(
        @Body request: IdentityConfirmationBodyEntity
    ): Response<UIComponentRendererEntity>
}
