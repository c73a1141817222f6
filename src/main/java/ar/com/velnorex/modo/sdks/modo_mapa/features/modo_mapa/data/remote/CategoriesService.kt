/*
 * Retrofit declaration of the GET request for categories; a null source drops the query parameter,
 * and the reply body is read as a JSON array of Category.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoriesService {
    @GET("map-handler/categories/sdk")
    suspend fun fetchCategories(@Query("source") source: String? = null): Response<List<Category>>
}
