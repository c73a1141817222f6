/*
 * Holds the display fields of one frequent contact as an immutable value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact

data class FrequentContact(
        val id: String,
        val formattedName: String,
        val initials: String,
        val legalId: String,
        val image: String?
)
