/*
 * Computes the great-circle distance in meters between two points given in degrees, using the
 * haversine formula with an Earth radius of 6,371 km.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

fun haversineDistance(
    startLatitude: Double,
    startLongitude: Double,
    endLatitude: Double,
    endLongitude: Double,
): Double {
    var latDifference: Double = (endLatitude - startLatitude) * Math.PI / 180
    var lonDifference: Double = (endLongitude - startLongitude) * Math.PI / 180
    val a: Double = Math.sin(latDifference / 2) * Math.sin(latDifference / 2) +
            Math.cos(startLatitude * Math.PI / 180) * Math.cos(endLatitude * Math.PI / 180) *
            Math.sin(lonDifference / 2) * Math.sin(lonDifference / 2)
    // c is the central angle in radians. For example, one degree of latitude at the same longitude
    // gives c = π/180, which is about 111,195 m.
    val c: Double = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    // Earth radius in meters
    return 6.371E06 * c
}
