/*
 * Contract for getting the user's current Location as a Kotlin Result.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository

import android.location.Location

interface LocationRepository {
    suspend fun getLocation(): Result<Location>
}
