/*
 * Retrofit declaration of the GET request for the bank list; when source is null, Retrofit leaves
 * the query parameter out of the URL.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseBanks

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BanksService {

    @GET("map-handler/banks/sdk")
    suspend fun fetchBanks(@Query("source") source: String? = null): Response<ResponseBanks>
}
