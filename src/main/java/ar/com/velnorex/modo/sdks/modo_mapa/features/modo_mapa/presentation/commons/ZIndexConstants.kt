/*
 * Map layer order: the selected marker draws above the user location, which draws above default
 * markers, which draw above the sheet.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

object ZIndexConstants {
    const val USER_LOCATION_Z_INDEX = 4f
    const val STORE_MARKER_SELECTED_Z_INDEX = 5f
    const val STORE_MARKER_DEFAULT_Z_INDEX = 3f
    const val BOTTOM_SHEET_Z_INDEX = 2f
}
