/*
 * Gson model of a carousel: its list of items and an optional trigger.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

internal data class CarouselEntity (
    @SerializedName("items") val items: List<CarouselItemModelDataEntity>,
    @SerializedName("trigger") val trigger: TriggerEntity? = null,
)
