/*
 * Holds four Compose colors for a custom loader's background, tracks and dots, marked
 * Serializable.
 */
package com.cynorix.main.data.model.remoteconfig

import androidx.compose.ui.graphics.Color

import java.io.Serializable

data class LoaderCustomColors(
    val customBackgroundColor: Color,
    val customSolidTrackColor: Color,
    val customOpacityTrackColor: Color,
    val customDotsColor: Color
) : Serializable
