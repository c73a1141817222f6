/*
 * Creates the LocationService from two Android location clients. Both come from the Android
 * context registered with Koin, so the Koin app must have been started with one.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import android.location.LocationManager
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationService
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationServiceDefinition : (Scope, ParametersHolder) -> LocationService {
    override fun invoke(scope: Scope, holder: ParametersHolder): LocationService {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(scope.androidContext())
        // StringDecoder supplies the service name at runtime. The cast throws if the returned
        // service is null or is not a LocationManager.
        val manager = scope.androidContext().getSystemService(StringDecoder.decode("GDoD")) as LocationManager
        return LocationService(fusedLocationProviderClient, manager)
    }
}
