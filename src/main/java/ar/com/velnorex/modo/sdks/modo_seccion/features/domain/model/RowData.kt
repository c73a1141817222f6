package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Model for row data.
 */
data class RowData(
    val iconName: String,
    val text: String,
    val action: Action,
)
