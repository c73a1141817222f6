/*
 * Contract for loading categories for a source string as a ResponseResult of domain Categories.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories

interface CategoriesRepository {
    suspend fun getCategories(source: String): ResponseResult<Categories>
}
