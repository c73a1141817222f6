package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * La data class FilterCategory es utilizada para almacenar información
 * sobre una categoría de filtro.
 */
@Parcelize
data class FilterCategory(
    val enabled: Boolean,
    val name: String,
    val values: Map<String, String>,
) : Parcelable
