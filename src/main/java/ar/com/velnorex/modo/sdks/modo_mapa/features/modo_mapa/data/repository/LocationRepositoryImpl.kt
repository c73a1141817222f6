/*
 * Wraps the location data source's Result so callers get either a non-null Location or a failure.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import android.location.Location

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationDataSource

// Implementación del repositorio
class LocationRepositoryImpl(
    private val locationDataSource: LocationDataSource
) : LocationRepository {

    override suspend fun getLocation(): Result<Location> {
        return try {
            val response = locationDataSource.fetchUserLocation()
            if (response.isFailure) {
                // A failure from the data source is replaced by an exception with this fixed
                // message, so the original exception is not carried into the returned failure.
                throw Exception("Error para obtener location")
            }

            // A success holding null also becomes a failure.
            val location = response.getOrNull() ?: throw  Exception("Response body is null")

            Result.success(location)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
