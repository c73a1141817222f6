/*
 * Draws animated indicator dots inside a constrained box, sized to the box's pixel bounds. A
 * remembered style and indicator controller provide target sizes, offsets and colors for each dot.
 * A coroutine keyed on key collects a snapshot flow into CarouselCollector, which receives the
 * controller and the selected-index, visible-range and count states. Each dot's targets are
 * animated with springs, and the animated states are stored in the controller's buffers. The
 * Canvas then draws one circle per dot from those buffers.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import ar.com.velnorex.modo.sdks.design_system.components.navigationdots.rememberIndicatorController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
public fun BoxWithConstraintsScope.NavigationDotsContent(
    key: Int,
    initialCount: Int,
    themeProvider: ThemeProvider,
) {
    // Remembered without a key, so later changes to initialCount are ignored; the state object is
    // also handed to the collector below.
    val startCount = remember { mutableIntStateOf(initialCount) }
    // A single dot (or none) is not drawn.
    if (startCount.intValue <= 1) return
    val density = LocalDensity.current
    // Pixel bounds are truncated by toInt: for example, 100.5dp at density 2 gives 201px.
    val size =
        with(density) {
            IntSize(
                width = maxWidth.toPx().toInt(),
                height = maxHeight.toPx().toInt(),
            )
        }
    // Radii are half the pixel size, stored in a Dp: for example, an 8dp dot at density 2 gives
    // 16px and then Dp(8f). Spacing is not halved. Having no key, the style ignores later theme or
    // density changes.
    val style = remember {
        NavigationDotsStyle(
            themeProvider = themeProvider,
            tinySize = Dp(with(density) { NavigationDotsStyle.TINY_DOT_SIZE.toPx() } / 2f),
            smallSize = Dp(with(density) { NavigationDotsStyle.SMALL_DOT_SIZE.toPx() } / 2f),
            dotSize = Dp(with(density) { NavigationDotsStyle.NORMAL_DOT_SIZE.toPx() } / 2f),
            spacing = Dp(with(density) { NavigationDotsStyle.DOT_SPACING.toPx() }),
            maxVisibleDots = 8,
            activeColor = themeProvider.colors.default,
            inactiveColor = themeProvider.colors.gray08
        )
    }
    val selectedIndexState = remember { mutableIntStateOf(0) }
    // The starting range 0..7 covers eight pages, matching maxVisibleDots.
    val visibleRangeState = remember { mutableStateOf(PageRange(0, 7)) }
    val controller = rememberIndicatorController(
        containerSize = size,
        dotCount = startCount.intValue,
        style = style,
        currentPage = selectedIndexState.intValue,
        visibleRange =
            visibleRangeState.value
                .first
                .rangeTo(visibleRangeState.value.last),
    )
    // Restarts collection whenever key changes, and cancels it when this composable leaves
    // composition.
    LaunchedEffect(key1 = key) {
        snapshotFlow(SelectedIndexProvider(key))
            .collect(
                collector =
                    CarouselCollector(
                        controller,
                        selectedIndexState,
                        visibleRangeState,
                        startCount,
                    ),
            )
    }
    // The buffers are refilled on every composition in dot order, so index i in each buffer is dot
    // i.
    controller.sizeBuffer.clear()
    controller.offsetBuffer.clear()
    controller.colorBuffer.clear()
    // The animate*AsState calls are remembered by position, so this loop must run in the same
    // order each time. The controller's lists need at least startCount entries.
    for (i in ZERO until startCount.intValue) {
        val size =
            animateFloatAsState(
                targetValue = controller.sizes[i],
                animationSpec = spring(),
            )
        val offset =
            animateOffsetAsState(
                targetValue = controller.offsets[i],
                animationSpec = spring(),
            )
        val color =
            animateColorAsState(
                targetValue = controller.colors[i],
                animationSpec = spring(),
            )
        controller.sizeBuffer.add(size)
        controller.offsetBuffer.add(offset)
        controller.colorBuffer.add(color)
    }
    // Reading State values while drawing makes each animation frame redraw the circles.
    Canvas(modifier = Modifier.fillMaxSize()) {
        for (i in ZERO until startCount.intValue) {
            drawCircle(
                color = controller.colorBuffer[i].value,
                radius = controller.sizeBuffer[i].value,
                center = controller.offsetBuffer[i].value,
            )
        }
    }
}

private const val ZERO: Int = 0
