/*
 * Draws a vertical swipe-up button in Compose: the user drags upward from the bottom circle, the
 * drag grows a pill and an icon up a track, and releasing at the full container height calls
 * onCompleted. Slider holds all the mutable state (slider value, animation targets, completion
 * flag) and changes it only through its local helper functions; the private composables below only
 * draw the values they are given. Drag events go to updateSliderState, and a drag end goes through
 * checkSwipeCompletion to either executeSwipeCompletionAction or restartSlider. An accessibility
 * click sets the value straight to the completion point. Every size has two values, and the larger
 * one is used when the screen height is above the MEDIUM breakpoint.
 */
package ar.com.velnorex.modo.sdks.design_system.components.slider

import android.media.SoundPool
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.HeightBreakpoints
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get

/**
 * Null colour parameters fall back to theme colours. onCompleted runs once for each successful
 * swipe, and onPositioned receives the slider's window position each time it is laid out.
 */
@Composable
fun Slider(
    iconTint: Color? = null,
    @DrawableRes iconRes: Int? = R.drawable.icon_simple_arrowup,
    iconLabel: String? = null,
    @DrawableRes endIconRes: Int? = null,
    endIconLabel: String? = null,
    trackColor: Color? = null,
    activeTrackColor: Color? = null,
    thumbColor: Color? = null,
    pillColor: Color? = null,
    rainbowColor: Color? = null,
    glowColor: Color? = null,
    contentDescription: String? = null,
    onPositioned: ((IntOffset) -> Unit)? = null,
    onCompleted: () -> Unit,
    themeProvider: ThemeProvider = get(),
) {
    val context = LocalContext.current
    val screenHeight = getScreenHeight()
    val coroutineScope = rememberCoroutineScope()
    // The system service for this key is cast to AccessibilityManager; the semantics click handler
    // reads only its isEnabled flag.
    val accessibilityManager =
        context.getSystemService(StringDecoder.decode("Guuv")) as AccessibilityManager
    val sliderButtonLabel = stringResource(R.string.a11y_swipe_button)
    val fixedSize = 70.dp
    val zero = 0.dp
    // Each of these sizes takes its larger value when the screen height in dp is above the MEDIUM
    // breakpoint. On a tall screen the values are padding 198, container 268, slider 276 and track
    // 140.
    val bottomPaddingMax = when {
        screenHeight.dp > HeightBreakpoints.MEDIUM.breakpoint -> 198.dp
        else -> 152.dp
    }
    val containerHeight = when {
        screenHeight.dp > HeightBreakpoints.MEDIUM.breakpoint -> 268.dp
        else -> 222.dp
    }

    val sliderHeight = when {
        screenHeight.dp > HeightBreakpoints.MEDIUM.breakpoint -> 276.dp
        else -> 230.dp
    }
    val trackHeight = when {
        screenHeight.dp > HeightBreakpoints.MEDIUM.breakpoint -> 140.dp
        else -> 105.dp
    }

    val trackColor = trackColor ?: themeProvider.colors.gray08
    val activeTrackColor = activeTrackColor ?: themeProvider.colors.opacityBlack05
    val thumbColor = thumbColor ?: themeProvider.colors.default
    val pillColor = pillColor ?: themeProvider.colors.default80
    val rainbowColor = rainbowColor ?: themeProvider.colors.opacityWhite12
    val glowColor = glowColor ?: themeProvider.colors.default20
    // The completion flag is only set by checkSwipeCompletion and only cleared by restartSlider.
    // Composition reads it to swap the pill for the top circle.
    val swipeCompleted = remember { mutableStateOf(false) }
    // Starts at the full container height. Completion collapses it to fixedSize and a restart puts
    // it back; sliderContainerHeight animates toward it.
    var containerHeightTarget by remember { mutableStateOf(containerHeight) }
    val sliderContainerHeight by animateDpAsState(
        targetValue = containerHeightTarget,
        label = "sliderContainerHeight"
    )

    // The three targets below are only written by the helpers. The matching animated values follow
    // them, so changing a target gives a smooth transition instead of a jump.
    var thumbWidthTarget by remember { mutableStateOf(fixedSize) }
    val thumbWidth by animateDpAsState(targetValue = thumbWidthTarget, label = StringDecoder.decode("GuuS"))

    var pillHeightTarget by remember { mutableStateOf(fixedSize) }
    val pillHeight by animateDpAsState(
        targetValue = pillHeightTarget,
        label = "sliderPillHeight"
    )

    var pillPaddingTarget by remember { mutableStateOf(zero) }
    val pillPadding by animateDpAsState(
        targetValue = pillPaddingTarget,
        label = "sliderPillPadding"
    )

    // Total upward drag; each vertical drag event subtracts its dragAmount. The helpers use this
    // number directly as a dp value, and GlowingCircle compares it with pixels.
    val sliderValue = remember { mutableFloatStateOf(0f) }
    // Turns sliderValue into the three animation targets. Example on a tall screen (fixed 70,
    // track 140, max padding 198): at 50 the thumb is 70, the pill 70 and the padding 0. At 200
    // the thumb is 200, the pill 140 and the padding 60. At 400 the padding is capped at 198.
    fun updateSliderState() {
        thumbWidthTarget =
            if (sliderValue.floatValue.dp > fixedSize) sliderValue.floatValue.dp else fixedSize
        pillHeightTarget = sliderValue.floatValue.dp.coerceIn(fixedSize, trackHeight)
        // Padding only grows after the pill has reached the full track height, so the pill first
        // stretches and then moves up as a whole.
        pillPaddingTarget = when {
            pillHeightTarget >= trackHeight -> (sliderValue.floatValue.dp - trackHeight).coerceAtMost(
                bottomPaddingMax
            )

            else -> zero
        }
    }

    val infiniteTransition = rememberInfiniteTransition(label = StringDecoder.decode("Guuo"))
    val glowScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = StringDecoder.decode("Guu5")
    )
    // Moves the idle icon between -7 and 4 dp every second. It is passed on as a State so
    // AnimatedIcon reads the current value itself.
    val iconOffset = infiniteTransition.animateFloat(
        initialValue = -7f,
        targetValue = 4f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = StringDecoder.decode("Guub")
    )

    val soundPool = remember { mutableStateOf<SoundPool?>(null) }
    val soundId = remember { mutableIntStateOf(0) }

    DisposableEffect(Unit) {
        onDispose {
            soundPool.value?.release()
            soundPool.value = null
            soundId.intValue = 0
        }
    }

    // Completion means the thumb target has reached the full container height, which happens once
    // sliderValue is at least 268 on tall screens or 222 otherwise. The result is also stored in
    // swipeCompleted, so calling this changes what is drawn.
    fun checkSwipeCompletion(): Boolean {
        swipeCompleted.value = thumbWidthTarget >= containerHeight
        return swipeCompleted.value
    }

    // Puts every target back to its starting size and clears the flag. A release before the
    // completion point therefore springs back through the animations.
    fun restartSlider() {
        swipeCompleted.value = false
        sliderValue.floatValue = 0f
        pillHeightTarget = fixedSize
        pillPaddingTarget = zero
        thumbWidthTarget = fixedSize
        containerHeightTarget = containerHeight
    }

    // Shrinks the pill, calls onCompleted in a coroutine and collapses the container target to
    // fixedSize. The container stays collapsed until restartSlider runs.
    fun executeSwipeCompletionAction() {
        pillHeightTarget = fixedSize
        coroutineScope.launch {
            soundPool.value?.play(soundId.intValue, 1f, 1f, 1, 0, 1f)
            onCompleted()
        }
        coroutineScope.launch {
            containerHeightTarget = fixedSize
        }
    }

    Column(
        modifier = Modifier
            .height(sliderHeight)
            .semantics {
                // If no description is supplied, the swipe button string resource is announced
                // instead.
                this.contentDescription = contentDescription ?: sliderButtonLabel
                // The click only acts while accessibility is enabled and the swipe is not yet
                // complete. It sets sliderValue to exactly the container height, so the check that
                // follows passes and the completion action runs once.
                onClick(label = sliderButtonLabel) {
                    if (accessibilityManager.isEnabled) {
                        coroutineScope.launch {
                            if (!checkSwipeCompletion()) {
                                // Accessibility users complete the swipe in a single action
                                sliderValue.floatValue = containerHeight.value
                                updateSliderState()
                                if (checkSwipeCompletion()) {
                                    executeSwipeCompletionAction()
                                }
                            }
                        }
                    }
                    // The handler always reports the click as handled, even when it did nothing.
                    true
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reports the window position of this outer box, rounded to whole pixels, each time it is
        // laid out globally.
        Box(
            contentAlignment = Alignment.BottomCenter, modifier = Modifier
                .semantics { }
                .onGloballyPositioned { coordinates ->
                    onPositioned?.invoke(coordinates.positionInWindow().round())
                }
        ) {
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .pointerInput(Unit) {
                        // On release the slider either finishes or resets; there is no in-between
                        // resting position. The drag area's height follows the target height
                        // directly, not the animated one.
                        detectVerticalDragGestures(
                            onDragEnd = {
                                if (checkSwipeCompletion()) {
                                    executeSwipeCompletionAction()
                                } else {
                                    restartSlider()
                                }
                            },
                            onVerticalDrag = { _, dragAmount ->
                                sliderValue.floatValue -= dragAmount
                                updateSliderState()
                            }
                        )
                    }
                    .height(containerHeightTarget)
                    .background(themeProvider.colors.opacityWhite00)
                    .semantics { }
            ) {
                // The child composables are stacked in this order inside a bottom-centred Box:
                // track, glow, rainbow pill, optional top circle, bottom circle, pill, and finally
                // the icon on top.
                SliderTrack(
                    fixedSize,
                    sliderContainerHeight,
                    trackColor,
                    activeTrackColor,
                    containerHeight,
                    swipeCompleted.value
                )
                // The glow pulses between scale 1 and 1.2 and is only coloured while the drag is
                // short; see GlowingCircle.
                GlowingCircle(glowScale, fixedSize, sliderValue.floatValue, glowColor)
                // The thumb width is passed as the rainbow's "width"; inside it is used as a
                // height that grows the coloured layers upward.
                AnimatedRainbowBackground(
                    height = sliderContainerHeight,
                    width = thumbWidth,
                    fixedSize = fixedSize,
                    expandedHeight = containerHeight,
                    baseColor = thumbColor,
                    whiteColor = pillColor,
                    rainbowColor = rainbowColor
                )
                // Once the swipe is complete, a circle is drawn at the top of the collapsed area
                // instead of the draggable pill.
                if (swipeCompleted.value) {
                    Box(modifier = Modifier.align(Alignment.TopCenter)) {
                        FixedTopCircle(fixedSize, fixedSize, color = thumbColor)
                    }
                }
                FixedBottomCircle(
                    fixedSize,
                    color = thumbColor,
                    iconTint,
                    endIconRes,
                    endIconLabel
                )
                if (!swipeCompleted.value) {
                    DraggablePill(
                        pillPadding,
                        pillHeight,
                        fixedSize,
                        color = thumbColor
                    )
                }
                AnimatedIcon(
                    sliderValue.floatValue,
                    fixedSize,
                    sliderContainerHeight,
                    thumbWidth,
                    zero,
                    bottomPaddingMax,
                    iconRes,
                    iconLabel,
                    thumbColor,
                    iconTint,
                    iconOffset,
                    swipeCompleted.value
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * Draws the thumb icon. While the slider is dragged, the icon rides on a circle that moves up with
 * the thumb; while idle, it bobs in place.
 */
@Composable
private fun AnimatedIcon(
    sliderValue: Float,
    fixedSize: Dp,
    containerHeight: Dp,
    containerOffset: Dp,
    minOffset: Dp,
    maxOffset: Dp,
    @DrawableRes iconRes: Int?,
    iconLabel: String?,
    thumbColor: Color,
    iconTint: Color?,
    iconOffset: State<Float>,
    swipeCompleted: Boolean,
    themeProvider: ThemeProvider = get()
) {
    // Any positive drag switches to the moving circle. A zero or negative value (a downward drag)
    // keeps the idle bobbing icon.
    if (sliderValue > 0) {
        // The thumb width minus one circle gives the icon's rise, kept between minOffset and
        // maxOffset. Example: a thumb of 200 and a circle of 70 give a bottom padding of 130.
        val paddingDp = (containerOffset - fixedSize).coerceIn(minOffset, maxOffset)

        Box(
            modifier = Modifier
                .semantics { }
                .background(
                    themeProvider.colors.opacityWhite00,
                    shape = RoundedCornerShape(fixedSize / 2)
                )
                .height(containerHeight)
                .width(fixedSize)
                .clip(RoundedCornerShape(fixedSize / 2))
                .padding(bottom = paddingDp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .semantics { }
                    .size(fixedSize)
                    .background(thumbColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The circle stays but its icon is hidden once the swipe is complete.
                if (!swipeCompleted) {
                    SliderIcon(
                        iconRes = iconRes,
                        iconLabel = iconLabel,
                        iconTint = iconTint,
                    )
                }
            }
        }
    } else {
        // The offset value is read during composition, so this box recomposes on each animation
        // frame.
        Box(
            modifier = Modifier
                .offset(y = iconOffset.value.dp)
                .semantics { },
            contentAlignment = Alignment.Center
        ) {
            SliderIcon(
                iconRes, iconLabel, iconTint
            )
        }
    }
}

/**
 * Stacks three rounded layers from the bottom of a box whose height is animated. Each layer's
 * height is the thumb width clamped between fixedSize and its own cap, so the layers grow together
 * until each reaches its cap.
 */
@Composable
private fun AnimatedRainbowBackground(
    height: Dp,
    width: Dp,
    fixedSize: Dp,
    expandedHeight: Dp,
    baseColor: Color,
    whiteColor: Color,
    rainbowColor: Color,
    themeProvider: ThemeProvider = get()
) {
    val screenHeight = getScreenHeight().dp

    // The cap sizes depend on the screen height, like the sizes in Slider.
    val rainbowHeight = when {
        screenHeight > HeightBreakpoints.MEDIUM.breakpoint -> 170.dp
        else -> 150.dp
    }

    val whiteAreaHeight = when {
        screenHeight > HeightBreakpoints.MEDIUM.breakpoint -> 120.dp
        else -> 110.dp
    }
    Box(
        modifier = Modifier
            .background(
                themeProvider.colors.opacityWhite00,
                shape = RoundedCornerShape(fixedSize / 2)
            )
            .height(height)
            .width(fixedSize)
            .clip(RoundedCornerShape(fixedSize / 2)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The pill-colour layer can grow up to the full expanded container height. Example: a
        // width of 200 on a tall screen gives 200.
        Box(
            modifier = Modifier
                .background(whiteColor, shape = RoundedCornerShape(fixedSize / 2))
                .height(
                    width.coerceIn(
                        fixedSize,
                        expandedHeight
                    )
                )
                .width(fixedSize)
        )
        // The two rainbow layers have lower caps (170 and 120 on tall screens), so once the thumb
        // passes them they stay behind as bands at the bottom.
        Box(
            modifier = Modifier
                .background(rainbowColor, shape = RoundedCornerShape(fixedSize / 2))
                .height(
                    width.coerceIn(
                        fixedSize,
                        rainbowHeight
                    )
                )
                .width(fixedSize)
        )
        Box(
            modifier = Modifier
                .background(rainbowColor, shape = RoundedCornerShape(fixedSize / 2))
                .height(
                    width.coerceIn(
                        fixedSize,
                        whiteAreaHeight
                    )
                )
                .width(fixedSize)
        )
    }
}

@Composable
private fun DebugModule(
    width: Float,
    trackHeight: Float,
    topOffset: Float,
    bottomOffset: Float,
    swipeCompleted: Boolean,
    onClick: () -> Unit
) {
    val format = StringDecoder.decode("GuuZ")

    Text(StringDecoder.decode("Guuu") + String.format(format, width))
    Text(StringDecoder.decode("Guuj") + String.format(format, trackHeight))
    Text(StringDecoder.decode("GuuE") + String.format(format, topOffset))
    Text(StringDecoder.decode("GuuD") + String.format(format, bottomOffset))
    val swipeCompletedText = if (swipeCompleted) StringDecoder.decode("GuuM") else StringDecoder.decode("GuuY")
    Text(StringDecoder.decode("Guuz") + swipeCompletedText)
    Spacer(modifier = Modifier.height(16.dp))
    Button(onClick = {
        onClick()
    }) { }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * A rounded bar of the thumb colour. Its height is the pill height and it is lifted by the padding
 * that updateSliderState computes once the pill fills the track.
 */
@Composable
private fun DraggablePill(
    bottomPadding: Dp,
    topOffset: Dp,
    fixedSize: Dp,
    color: Color,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(bottom = bottomPadding)
    ) {
        Box(
            modifier = Modifier
                .width(fixedSize)
                .height(topOffset)
                .background(color, shape = RoundedCornerShape(fixedSize / 2))
        )
    }
}

/**
 * The circle at the bottom of the track where the drag starts. An end icon is drawn only when a
 * resource or a label is given.
 */
@Composable
private fun FixedBottomCircle(
    size: Dp,
    color: Color,
    iconTint: Color?,
    iconRes: Int? = null,
    iconLabel: String? = null,
) {
    Box(
        modifier = Modifier
            .size(size)
            .background(color, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (iconRes != null || iconLabel != null) {
            SliderIcon(
                iconRes = iconRes,
                iconLabel = iconLabel,
                iconTint = iconTint,
            )
        }
    }
}

@Composable
private fun FixedTopCircle(
    width: Dp,
    height: Dp,
    color: Color,
) {
    Box(
        modifier = Modifier
            .size(width)
            .background(color, shape = CircleShape)
    )
}

/**
 * The pulsing halo behind the start circle. Its colour switches to the theme's opacityWhite00 once
 * sliderValue passes the circle size in pixels. Example: a 70 dp circle at density 2 gives a
 * threshold of 140.
 */
@Composable
private fun GlowingCircle(
    glowScale: Float,
    width: Dp,
    sliderValue: Float,
    glowColor: Color,
    themeProvider: ThemeProvider = get()
) {
    val density = LocalDensity.current
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .scale(glowScale)
    ) {
        Box(
            modifier = Modifier
                .size(width)
                .background(
                    if (sliderValue > with(density) { width.toPx() })
                        themeProvider.colors.opacityWhite00
                    else
                        glowColor,
                    shape = CircleShape
                )
        )
    }
}

/**
 * A non-null label takes precedence over the resource. The white default tint is applied only on
 * the resource path.
 */
@Composable
private fun SliderIcon(
    @DrawableRes iconRes: Int? = null,
    iconLabel: String? = null,
    iconTint: Color? = null,
    themeProvider: ThemeProvider = get()
) {
    if (iconLabel != null) {
        Icon(
            iconName = iconLabel,
            width = themeProvider.iconDimension.medium,
            height = themeProvider.iconDimension.xLarge,
            tint = iconTint,
        )
    } else {
        Icon(
            iconResId = iconRes,
            width = themeProvider.iconDimension.medium,
            height = themeProvider.iconDimension.xLarge,
            tint = iconTint ?: themeProvider.colors.white,
        )
    }
}

/**
 * The grey background track. Its height is the animated container height, and its bottom padding
 * (full container height minus one circle, 198 on tall screens) keeps the top circle at the top.
 */
@Composable
private fun SliderTrack(
    trackHeight: Dp,
    containerHeight: Dp,
    trackColor: Color,
    activeTrackColor: Color,
    containerHeightTarget: Dp,
    swipeCompleted: Boolean
) {
    Box(
        modifier = Modifier
            .background(trackColor, shape = RoundedCornerShape(trackHeight / 2))
            .size(width = trackHeight, height = containerHeight)
            .padding(bottom = containerHeightTarget - trackHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // The top circle marks the finish point and is hidden after completion, when Slider draws
        // its own top circle instead.
        if (!swipeCompleted) { FixedTopCircle(trackHeight, containerHeightTarget, activeTrackColor) }
    }
}
