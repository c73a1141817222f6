/*
 * Contract for obtaining the device location as a Kotlin Result.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import android.location.Location

interface GetLocationUseCase {
    suspend operator fun invoke(): Result<Location>
}
