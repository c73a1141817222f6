/*
 * Declares the Retrofit GET call for the stores list, returning the raw Response so callers can
 * inspect status and error body.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseStores

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoresService {
    /**
     * Retrofit leaves out null query values. Parameters defaulting to null may be skipped, but
     * zone, textSearch, cat and limit must always be passed, even as null.
     */
    @GET("map-handler/stores/sdk")
    suspend fun fetchStores(
        @Query("source") source: String? = null,
        @Query("zone") zone: String?,
        @Query("applications") applications: String? = null,
        @Query("text_search") textSearch: String?,
        @Query("cat") cat: Int?,
        @Query("days_of_week") daysOfWeek: String? = null,
        @Query("banks") banks: String? = null,
        @Query("limit") limit: String?
    ): Response<ResponseStores>
}
