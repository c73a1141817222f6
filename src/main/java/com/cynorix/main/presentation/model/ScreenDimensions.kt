/*
 * Mutable holder for a screen's width, height and density, all Float.
 */
package com.cynorix.main.presentation.model

data class ScreenDimensions(var width: Float, var height: Float, var density: Float)
