/*
 * Computes card view dimensions from the root width and a side margin.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.helpers

import kotlin.Pair

object CardViewHelper {

    fun calculateCardViewDimensions(rootViewWidth: Int, margin: Int): Pair<Int, Int> {
        // Margin is subtracted on both sides, e.g. width 1080 with margin 24 gives 1032, then
        // height int(1032 × ratio) = 684.
        val width = rootViewWidth.minus(margin.times(2))
        val height = (width * ASPECT_RATIO).toInt()

        return Pair(width, height)
    }

    private const val ASPECT_RATIO = 0.6628571429
}
