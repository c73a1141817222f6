/*
 * Gson model of code text with an optional header title, left null when absent.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class CodeEntity(
    @SerializedName("header_title") val headerTitle: String? = null,
    @SerializedName("text") val text: String
)
