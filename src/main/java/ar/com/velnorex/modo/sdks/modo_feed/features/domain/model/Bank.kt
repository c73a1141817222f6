/*
 * Pairs a text string with an image URL string.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Bank(
    val text: String,
    val imageURL: String
)
