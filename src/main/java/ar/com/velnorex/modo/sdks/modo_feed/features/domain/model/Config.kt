/*
 * Holds enabled and search flags plus filter data; @Parcelize generates its Parcelable
 * implementation.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Config(
    val enabled: Boolean,
    val search: Boolean,
    val filters: FiltersData
) : Parcelable
