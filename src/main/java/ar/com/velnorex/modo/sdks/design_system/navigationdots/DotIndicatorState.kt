package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.design_system.navigationdots.NavigationDotsStyle.DotSize

internal class DotIndicatorState(
    @JvmField val dotCount: Int,
    private val containerSize: IntSize,
    @JvmField val style: NavigationDotsStyle,
    selectedIndex: Int,
    startRange: IntRange
) {
    @JvmField val selectedIndex = mutableIntStateOf(selectedIndex)

    @JvmField val colors = mutableStateListOf<Color>()
    val colorBuffer = ArrayList<State<Color>>()
    @JvmField val sizes = mutableStateListOf<Float>()
    val sizeBuffer = ArrayList<State<Float>>()
    @JvmField val offsets = mutableStateListOf<Offset>()
    val offsetBuffer = ArrayList<State<Offset>>()

    /**
     * This is the distance between neighbouring dot centres. With the defaults it is 8 * 2 + 8 =
     * 24.
     */
    @JvmField val dotStep = style.dotSize.value * 2f + style.spacing.value

    @JvmField var visibleRange: IntRange = startRange

    init {
        repeat(dotCount) { index ->
            colors.add(colorFor(index))
            sizes.add(sizeFor(index))
            // This equals index * dotStep + startOffset(). The next line shifts it so that dot
            // visibleRange.first lands at startOffset().
            val middleX = style.dotSize.value * 2f * index + (style.spacing.value * index + startOffset())
            offsets.add(
                Offset(
                    x = middleX - visibleRange.first * dotStep,
                    y = containerSize.center.y.toFloat()
                )
            )
        }
    }

    // Center x of the first dot so that the visible dots are centered in the container
    fun startOffset(): Float {
        var width = style.dotSize.value * 2.0f
        // At least one dot's width is always counted, even when dotCount is zero.
        val visibleCount = minOf(dotCount, style.maxVisibleDots)
        for (i in 1 until visibleCount) {
            width += style.dotSize.value * 2.0f + style.spacing.value
        }
        // Example: container width 200, defaults, 8 visible dots. Width is 16 + 7 * 24 = 184, so
        // the first centre is 100 - 92 + 8 = 16.
        return containerSize.width / 2.0f - width / 2.0f + style.dotSize.value
    }

    fun colorFor(index: Int): Color =
        if (index == selectedIndex.value) style.activeColor else style.inactiveColor

    // Dots at the edges of the visible range shrink when more dots lie beyond them
    fun sizeFor(index: Int): Float {
        // Branch order matters. The checks on the first and second dots win over the checks on the
        // last two when the range is short.
        val size = when {
            index == visibleRange.first ->
                if (visibleRange.first == 0) DotSize.NORMAL else DotSize.TINY
            index == visibleRange.first + 1 ->
                if (visibleRange.first == 0) DotSize.NORMAL else DotSize.SMALL
            index == visibleRange.last ->
                if (visibleRange.last != dotCount - 1) DotSize.TINY else DotSize.NORMAL
            index == visibleRange.last - 1 ->
                if (visibleRange.last == dotCount - 1) DotSize.NORMAL else DotSize.SMALL
            index in visibleRange -> DotSize.NORMAL
            else -> DotSize.INVISIBLE
        }
        return when (size) {
            DotSize.NORMAL -> style.dotSize.value
            DotSize.SMALL -> style.smallSize.value
            DotSize.TINY -> style.tinySize.value
            // Dots outside the visible range get size 0 but keep an offset, so they can grow in
            // place.
            DotSize.INVISIBLE -> 0.0f
        }
    }

    /** Moves every dot by [dx] along the row (the collector scrolls the window one step at a time). */
    fun shiftOffsets(dx: Float) {
        for (i in offsets.indices) offsets[i] = offsets[i].copy(x = offsets[i].x + dx)
    }

    /** Recomputes one dot's size and colour from the window and the selection. */
    fun refreshDot(index: Int) {
        sizes[index] = sizeFor(index)
        colors[index] = colorFor(index)
    }

    /** Paints one dot in the active or the inactive colour. */
    fun paintDot(index: Int, active: Boolean) {
        colors[index] = if (active) style.activeColor else style.inactiveColor
    }
}
