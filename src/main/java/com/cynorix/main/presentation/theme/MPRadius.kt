/*
 * Serializable set of corner radii, kept as plain floats rather than Dp.
 */
package com.cynorix.main.presentation.theme

import java.io.Serializable

data class MPRadius(
    val small: Float,
    val medium: Float,
    val large: Float,
    val extraLarge: Float,
    val button: Float
): Serializable
