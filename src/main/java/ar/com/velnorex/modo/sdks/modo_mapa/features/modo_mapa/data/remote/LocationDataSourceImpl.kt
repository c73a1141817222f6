/*
 * Passes the location request straight to LocationService, with no caching or mapping of its own.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import android.location.Location

class LocationDataSourceImpl(private val service : LocationService) : LocationDataSource {
    override suspend fun fetchUserLocation(): Result<Location> {
        return service.fetchUserLocation()
    }
}
