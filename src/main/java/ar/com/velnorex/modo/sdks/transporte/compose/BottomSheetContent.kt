/*
 * Draws a bottom-sheet body as content for an AnimatedVisibility scope: a full-width box with
 * rounded top corners and a background colour, whose drag gesture shares dragState and
 * offsetState. The inner layout shrinks its visible height by the current offset. The gesture
 * handler and the layout are linked only through offsetState, which the measure pass reads.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import app.strings.StringDecoder

internal class BottomSheetContent(
    private val cornerRadius: Dp,
    private val backgroundColor: Color,
    private val onSwipe: (Float) -> Unit,
    private val dragState: MutableState<Boolean>,
    private val offsetState: MutableFloatState,
    private val content: @Composable () -> Unit,
    private val contentIndex: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(backgroundColor)
            .pointerInput(Unit, BottomSheetDragGesture(onSwipe, dragState, offsetState)),
        contentAlignment = Alignment.TopStart
    ) {
      SubcomposeLayout(modifier = Modifier.clipToBounds()) { constraints ->
        val placeables =
            subcompose(StringDecoder.decode("GjnG"), TraceableContent(content, contentIndex)).map { measurable ->
              measurable.measure(constraints)
            }

        val maxWidth = constraints.maxWidth
        val maxHeight = placeables.maxOfOrNull { it.height }?.toFloat() ?: 0f
        // The offset is subtracted from the tallest child's height and the result is clamped. A
        // 600 px child with offset 150 gives 450. Offset -50 gives 650, which is clamped to 600.
        // No children gives 0. Reading the state here, during measurement, reruns layout on each
        // drag step.
        val currentHeight = (maxHeight - (offsetState.floatValue)).coerceIn(0f, maxHeight).toInt()

        layout(maxWidth, currentHeight) {
          // Content stays anchored to the bottom edge while the sheet is dragged down.
          for (placeable in placeables) {
            // A 600 px child in a 450 px layout is placed at y = -150, and clipToBounds hides that
            // top slice.
            placeable.place(0, currentHeight - placeable.height)
          }
        }
      }
    }
  }
}
