/*
 * Top-level screen payload read from JSON: a navbar plus an ordered list of sections, each a
 * SectionModelEntity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class SectionModoEntity(
    @SerializedName("navbar")
    val navbar: TopNavbarEntity,

    @SerializedName("sections")
    val sections: List<SectionModelEntity>

)
