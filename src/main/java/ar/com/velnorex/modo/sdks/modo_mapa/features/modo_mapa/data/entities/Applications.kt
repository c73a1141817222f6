package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Apps Entities
 */

data class Applications(
    /**
     * List of promotions
     */
    @SerializedName("promotions") val promotions: List<Promotion>?
)
