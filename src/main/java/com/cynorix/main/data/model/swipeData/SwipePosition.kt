package com.cynorix.main.data.model.swipeData

import java.io.Serializable

/**
 * Represents a position on the screen, typically used for swipe gestures.
 *
 * This data class holds the x and y coordinates of a point.
 *
 * @property x The x-coordinate of the position.
 * @property y The y-coordinate of the position.
 */
data class SwipePosition(val x: Int, val y: Int) : Serializable
