/*
 * Holds an amount already split into text parts; only cent may be null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class MethodAmount(
    val integerPart: String,
    val moneySign: String,
    val cent: String?,
    val amountSign: String,
    val amountSignColor: String
)
