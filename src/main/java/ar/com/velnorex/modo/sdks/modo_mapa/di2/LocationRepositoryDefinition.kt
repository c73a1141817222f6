/*
 * Builds the location repository for Koin by wrapping the container's LocationDataSource. The
 * object itself serves as the definition, because it implements the (Scope, ParametersHolder)
 * function type that Koin accepts.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.LocationRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationRepositoryDefinition : (Scope, ParametersHolder) -> LocationRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): LocationRepository {
        // The parameters holder is never read, so parameters given at lookup are ignored. Without
        // a LocationDataSource binding, this lookup throws.
        return LocationRepositoryImpl(scope.get<LocationDataSource>(LocationDataSource::class, null, null))
    }
}
