/*
 * Compose Modifier helpers for drawing and for click handling. bottomShadow and dashedBorder turn
 * a Shape into an outline at draw time: the first fills it behind the content, and the second
 * strokes it with dashes on top. Every clickable variant passes a null indication, so no ripple is
 * shown. Some variants read the caller-owned interaction source's pressed state to swap a
 * background color or an alpha while pressed.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.bottomShadow(
    color: Color = Color.Gray,
    shape: Shape = CircleShape,
    density: Density = Density(1f),
    offsetY: Dp = 0.dp
): Modifier = this.drawBehind {
    // Draws the shape's outline shifted down by offsetY, behind the content
    val outline = shape.createOutline(size, layoutDirection, density)
    // Uses the density argument, not the draw scope's density; with the default Density(1f), an
    // offsetY of 4.dp shifts the shape by exactly 4 px on any screen.
    val offsetPx = with(density) { offsetY.toPx() }
    translate(top = offsetPx) {
        drawOutline(outline = outline, color = color)
    }
}

@Suppress("UNUSED")
fun Modifier.clickableWithoutRipple(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
): Modifier = composed {
    // The interaction source still receives press interactions, so callers can react to them even
    // though nothing is drawn.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}

@Suppress("UNUSED")
fun Modifier.clickableWithoutRippleAndCustomColor(
    interactionSource: MutableInteractionSource,
    normalColor: Color,
    pressedColor: Color,
    onClick: () -> Unit
): Modifier = composed {
    // Pressed state is read as Compose state, so each press and release recomposes the modifier
    // and switches between normalColor and pressedColor.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
        .background(
            color = if (interactionSource.collectIsPressedAsState().value) pressedColor else normalColor
        )
}

/**
 * Renders at pressedAlpha while pressed and at 1f otherwise; with the default value, a pressed
 * element is drawn at half opacity.
 */
fun Modifier.clickableWithoutRippleAndTransparent(
    interactionSource: MutableInteractionSource,
    pressedAlpha: Float = 0.5f,
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    ).alpha(if (interactionSource.collectIsPressedAsState().value) pressedAlpha else 1f)
}

/**
 * Same as the overload above but forwards enabled. Because enabled follows the defaulted
 * pressedAlpha, a caller who omits pressedAlpha must pass enabled by name.
 */
fun Modifier.clickableWithoutRippleAndTransparent(
    interactionSource: MutableInteractionSource,
    pressedAlpha: Float = 0.5f,
    enabled: Boolean,
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    ).alpha(if (interactionSource.collectIsPressedAsState().value) pressedAlpha else 1f)
}

fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round
): Modifier = this.drawWithContent {
    // Content is drawn first so the dashed stroke lands on top of it.
    drawContent()

    // Dashes alternate dashWidth on and gapWidth off, starting at phase 0. At density 2 the
    // defaults give 8 px dashes, 8 px gaps and a 2 px stroke, and round caps extend each dash end
    // by half the stroke width.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            phase = 0f
        ),
        cap = cap
    )

    val outline = shape.createOutline(size, layoutDirection, this)
    // Each Outline kind becomes a Path so the dash effect applies the same way to generic, rounded
    // and rectangular shapes.
    val path = when (outline) {
        is Outline.Generic -> outline.path
        is Outline.Rounded -> Path().apply {
            addRoundRect(outline.roundRect)
        }

        is Outline.Rectangle -> Path().apply {
            addRect(outline.rect)
        }
    }

    // The stroke is centered on the path, so half of its width falls outside the shape's edge.
    drawPath(
        path = path,
        color = color,
        style = stroke
    )
}
