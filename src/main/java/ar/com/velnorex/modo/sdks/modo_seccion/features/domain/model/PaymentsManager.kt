package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Model for payments manager.
 */
data class PaymentsManager(
    val text: String,
    val iconName: String,
    val accessibilityLabel: String,
    val action: Action,
) : SecionModoComponents
