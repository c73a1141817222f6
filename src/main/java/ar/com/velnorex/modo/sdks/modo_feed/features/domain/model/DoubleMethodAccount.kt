/*
 * Pairs an image URL with text; DoubleMethod holds two of these.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class DoubleMethodAccount(
    val imageURL: String,
    val text: String,
)
