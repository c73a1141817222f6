package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

/**
 * Decimal degrees; south and west of Greenwich, so every latitude and longitude is negative.
 */
object LocationConstants {

    // Default location (Buenos Aires)
    const val DEFAULT_LATITUDE = -34.6037
    const val DEFAULT_LONGITUDE = -58.3816

    // Buenos Aires bounds - North-West corner
    const val NORTH_WEST_LAT = -34.55134842418118
    const val NORTH_WEST_LNG = -58.46159288940431

    // Buenos Aires bounds - South-East corner
    const val SOUTH_EAST_LAT = -34.66381349466364
    const val SOUTH_EAST_LNG = -58.324607110595714

}
