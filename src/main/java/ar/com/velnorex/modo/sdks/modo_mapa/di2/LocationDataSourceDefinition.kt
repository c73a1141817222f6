/*
 * Koin definition for the location data source; unlike the Retrofit-built sources, it resolves
 * LocationService directly from the scope.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocationDataSourceDefinition : Scope.(ParametersHolder) -> LocationDataSourceImpl = {
    LocationDataSourceImpl(get<LocationService>())
}
