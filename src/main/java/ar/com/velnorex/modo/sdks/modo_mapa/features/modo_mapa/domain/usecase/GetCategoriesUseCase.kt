/*
 * Declares the suspending, callable contract for fetching categories; callers receive a
 * ResponseResult wrapping Categories.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories

interface GetCategoriesUseCase {
    suspend operator fun invoke(): ResponseResult<Categories>
}
