/*
 * Describes a rectangular region by its north-west and south-east corners and renders them as one
 * delimited string.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

import app.strings.StringDecoder

data class RegionBoundary(
    val northWestLat: Double,
    val northWestLng: Double,
    val southEastLat: Double,
    val southEastLng: Double,
) {
    // Each corner is written longitude first, then latitude.
    fun toCommaSeparatedString(): String {
        // joinToString puts the decoded separator only between values, so these four values give
        // exactly three separators and none at either end.
        return listOf(northWestLng, northWestLat, southEastLng, southEastLat)
            .joinToString(StringDecoder.decode("GDntn"))
    }
}
