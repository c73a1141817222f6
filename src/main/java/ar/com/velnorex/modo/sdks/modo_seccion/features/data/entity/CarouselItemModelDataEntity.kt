/*
 * Describes one carousel entry as Gson reads it from snake_case JSON keys.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only accessibilityLabel is optional and defaults to null; the image URL and action are required.
 */
data class CarouselItemModelDataEntity(
    @SerializedName("accessibility_label")
    val accessibilityLabel: String? = null,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("action")
    val action: ActionEntity
)
