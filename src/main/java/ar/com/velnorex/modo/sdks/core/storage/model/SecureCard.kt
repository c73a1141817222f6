/*
 * Pairs a card id with its cvv and optional padding, plus a constant NAME.
 */
package ar.com.velnorex.modo.sdks.core.storage.model

data class SecureCard(
    val cardId: String,
    val cvv: String,
    val padding: String? = null
) {
    companion object {
        const val NAME = "secure_card"
    }
}
