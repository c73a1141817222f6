/*
 * Pairs a text with its color, both held as plain strings.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class PaymentMethodInfoText (
    val text : String,
    val textColor : String
)
