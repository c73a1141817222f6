/*
 * Fulfils the categories contract by a single call to CategoriesRepository. Any failure reaches
 * the caller only through the returned ResponseResult.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.CategoriesRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories
import app.strings.StringDecoder

internal class GetCategoriesUseCaseImpl(
    private val categoriesRepository: CategoriesRepository
) : GetCategoriesUseCase {
    /**
     * The argument comes from StringDecoder.decode on a fixed literal and is evaluated on each
     * invocation.
     */
    override suspend fun invoke(): ResponseResult<Categories> = categoriesRepository.getCategories(
        StringDecoder.decode("GDqu")
    )
}
