package ar.com.velnorex.modo.sdks.modo_mapa.ui

import com.google.android.gms.maps.model.Marker

/** Clase singleton que acepta todos los markers **/
internal class AcceptAllMarkersFilter : Function1<Marker, Boolean> {
    override fun invoke(marker: Marker): Boolean = true

    /**
     * One shared instance is enough because the filter holds no state.
     */
    companion object {
        val ACCEPT_ALL = AcceptAllMarkersFilter()
    }
}
