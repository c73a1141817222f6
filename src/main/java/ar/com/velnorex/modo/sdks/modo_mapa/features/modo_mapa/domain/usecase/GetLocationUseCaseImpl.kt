/*
 * Passes location requests straight to LocationRepository. Unlike the other use cases here, it
 * yields a Kotlin Result rather than ResponseResult.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import android.location.Location
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.LocationRepository

internal class GetLocationUseCaseImpl(
    private val locationRepository: LocationRepository,
) : GetLocationUseCase {
    override suspend fun invoke(): Result<Location> = locationRepository.getLocation()
}
