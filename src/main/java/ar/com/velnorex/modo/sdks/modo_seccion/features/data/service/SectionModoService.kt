/*
 * Retrofit interface for the section backend. A GET fetches the section entity and a POST sends a
 * reaction body, and each call returns Retrofit's Response wrapper.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.service

import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SectionModoEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SectionModoService {
    @GET("modo-section-bff/v1/modo_section")
    suspend fun fetchSectionModo(): Response<SectionModoEntity>

    /**
     * With Void as the body type, callers can only inspect the status and headers.
     */
    @POST("modo-section-bff/v1/feed_reaction")
    suspend fun fetchReaction(@Body reactionRequest: ReactionRequest): Response<Void>
}
