/*
 * Builds the stores repository for Koin around the container's StoresDataSource, with no other
 * dependencies.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.StoresDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.StoresRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.StoresRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoresRepositoryDefinition : (Scope, ParametersHolder) -> StoresRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoresRepository {
        // This is a default binding lookup. The parameters holder is unused, so parameters given
        // at lookup time never reach the repository.
        return StoresRepositoryImpl(scope.get<StoresDataSource>(StoresDataSource::class, null, null))
    }
}
