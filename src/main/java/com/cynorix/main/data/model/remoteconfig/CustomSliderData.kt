/*
 * Remote-config slider settings read by Gson and Serializable for Java serialization.
 */
package com.cynorix.main.data.model.remoteconfig

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Non-null types, yet Gson may still leave a missing key null.
 */
data class CustomSliderData(
    @SerializedName("slider_theme") val sliderTheme: SliderTheme,
    @SerializedName("merchants_enabled") val merchantsEnabled: String,
    @SerializedName("flows_enabled") val flowsEnabled: String,
    @SerializedName("slider_icon") val sliderIcon: String,
    @SerializedName("loading_lottie_color") val loadingLottieColor: String
) : Serializable
