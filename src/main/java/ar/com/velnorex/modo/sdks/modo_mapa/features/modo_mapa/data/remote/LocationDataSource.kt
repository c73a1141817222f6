/*
 * Defines a single lookup of the user's current location, returned as a Kotlin Result.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import android.location.Location

interface LocationDataSource {
    suspend fun fetchUserLocation(): Result<Location>
}
