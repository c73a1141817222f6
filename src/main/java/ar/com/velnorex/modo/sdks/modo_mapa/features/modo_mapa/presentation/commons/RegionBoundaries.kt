/*
 * Builds a square-ish bounding box around a point, extending a given distance in meters north,
 * south, east and west.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.RegionBoundary
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI

fun calculateRegionBoundaries(
    center: LatLng,
    distance: Double,
): RegionBoundary {
    val earthRadius = 6371000.0

    val latDelta = (distance / earthRadius) * (180.0 / PI)

    // Longitude degrees shrink by cos(latitude), so the east-west delta is wider. For 1000 m at
    // latitude -34.6, latDelta ≈ 0.008993° and lngDelta ≈ 0.008993/0.8232 ≈ 0.010925°.
    val lngDelta =
        (distance / (earthRadius * Math.cos(Math.toRadians(center.latitude)))) * (180.0 / PI)

    return RegionBoundary(
        north = center.latitude + latDelta,
        west = center.longitude - lngDelta,
        south = center.latitude - latDelta,
        east = center.longitude + lngDelta
    )
}

const val BOUNDARY_DISTANCE_METERS = 1000.0
