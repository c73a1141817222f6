/*
 * Holds slider colour settings that Gson reads from remote config JSON keys; the class is
 * Java-serializable, so it can be stored or passed as a whole.
 */
package com.cynorix.main.data.model.remoteconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SliderTheme(
    @SerializedName("background_colors") val backgroundColors: List<String>,
    @SerializedName("primary_color") val primaryColor: String,
    @SerializedName("glowing_circle_color") val glowingCircleColor: String,
    @SerializedName("tint_color") val tintColor: String,
) : Serializable
