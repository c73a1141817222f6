/*
 * Defines how the category list is loaded for an optional source value and wrapped in a
 * ResponseResult; the remote and local data sources both implement it.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category

interface CategoriesDataSource {
    suspend fun fetchCategories(source: String?): ResponseResult<List<Category>>
}
