/*
 * Koin definition creating GetCategoriesUseCaseImpl around the CategoriesRepository resolved from
 * the scope, which fails if no binding for that type is registered.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.CategoriesRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetCategoriesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetCategoriesUseCaseDefinition : Scope.(ParametersHolder) -> GetCategoriesUseCaseImpl = {
    GetCategoriesUseCaseImpl(
        get<CategoriesRepository>()
    )
}
