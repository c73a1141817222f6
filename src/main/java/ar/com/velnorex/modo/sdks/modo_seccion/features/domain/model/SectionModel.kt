package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Section model.
 */
data class SectionModel(
    val header: HeaderModel? = null,
    val component: String,
    val data: SecionModoComponents?,
)
