/*
 * Builds the categories repository for Koin. It pairs the container's remote categories source
 * with a local source constructed here, and that local source is owned by this repository alone.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local.CategoriesLocalDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.CategoriesRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.CategoriesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoriesRepositoryDefinition : (Scope, ParametersHolder) -> CategoriesRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): CategoriesRepository {
        // The null qualifier and null parameters select the unqualified CategoriesDataSource
        // binding. Because the repository is registered as a single, the one local source lives as
        // long as the repository does.
        return CategoriesRepositoryImpl(
            scope.get<CategoriesDataSource>(CategoriesDataSource::class, null, null),
            CategoriesLocalDataSource()
        )
    }
}
