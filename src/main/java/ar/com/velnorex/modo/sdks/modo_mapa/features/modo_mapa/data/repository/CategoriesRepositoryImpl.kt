/*
 * Fetches categories from the local source when MapSource.flowWithMocks is set, and from the
 * remote source otherwise. Only the payload is converted by toCategoriesResponse. The isSuccessful
 * flag, error text and internalError pass through as they came, so callers see the data source's
 * failure details.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local.CategoriesLocalDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers.toCategoriesResponse
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource

// Implementación del repositorio
class CategoriesRepositoryImpl(
    private val categoriesDataSource: CategoriesDataSource,
    private val localDataSource: CategoriesLocalDataSource
) : CategoriesRepository {

    override suspend fun getCategories(source: String): ResponseResult<Categories> {
        // The flag is checked on each call rather than once at construction.
        val response = if (MapSource.flowWithMocks)
            localDataSource.fetchCategories(source)
        else
            categoriesDataSource.fetchCategories(source)
        // When the data source returned no payload, response stays null and the mapper is not
        // called.
        return ResponseResult(
            isSuccessful = response.isSuccessful,
            response = response.response?.let { toCategoriesResponse(it) },
            error = response.error,
            internalError = response.internalError
        )
    }
}
