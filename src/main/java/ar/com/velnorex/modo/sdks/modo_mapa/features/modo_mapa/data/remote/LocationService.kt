/*
 * Gets a one-off current location from the fused location client, but only after LocationManager
 * reports that at least one of two providers is enabled; otherwise it fails at once. The task from
 * getCurrentLocation is awaited with awaitResult, and its nullable location becomes a success or a
 * failure Result.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager

import ar.com.velnorex.modo.sdks.modo_mapa.extensions.awaitResult

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

import app.strings.StringDecoder

class LocationService (private val fusedLocationProviderClient : FusedLocationProviderClient,
                       private val locationManager : LocationManager) {

    /**
     * True when either of the two providers named by StringDecoder.decode values is enabled.
     */
    private fun isGPSEnabled(): Boolean {
        return (locationManager.isProviderEnabled(StringDecoder.decode("GD3Y")) ||
                locationManager.isProviderEnabled(StringDecoder.decode("GD3z")))
    }

    /**
     * The suppression only silences lint, and nothing here checks permissions, so the caller must
     * already hold location permission.
     */
    @SuppressLint("MissingPermission")
    suspend fun fetchUserLocation() : Result<Location>{
        return if (isGPSEnabled()) {
            // A fresh high-accuracy fix is requested; the CancellationTokenSource is created
            // inline and no reference is kept, so this code never cancels it.
            val task : Task<Location?> = fusedLocationProviderClient
                .getCurrentLocation(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token)
            val location = task.awaitResult()
            // getCurrentLocation can complete with null when no fix is obtained, and that case
            // becomes a failure carrying a message.
            if (location != null) {
                Result.success(location)
            } else {
                Result.failure(Exception(StringDecoder.decode("GD30")))
            }
        } else {
            // This failure's Exception has no message, unlike the null-location failure above.
            Result.failure(Exception())
        }
    }
}
