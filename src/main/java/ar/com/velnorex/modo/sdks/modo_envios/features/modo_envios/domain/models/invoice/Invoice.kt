/*
 * Holds a single image URL string for an invoice.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice

data class Invoice(
    val imageUrl: String
)
