/*
 * Holds a card identifier with its CVV and an optional padding value that defaults to null.
 */
package ar.com.velnorex.modo.sdk.domain.model

data class SecureCardData(
    val cardId: String,
    val cvv: String,
    val padding: String? = null
)
