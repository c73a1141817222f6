/*
 * Renders a sheet anchored to the bottom edge whose visibility is driven by a caller-owned
 * MutableTransitionState. It expands upward and shrinks back over 200 ms. A vertical offset kept
 * here is shared between BottomSheetAnimationEffect and BottomSheetContent.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId

import ar.com.velnorex.modo.sdks.transporte.compose.BottomSheetAnimationEffect
import ar.com.velnorex.modo.sdks.transporte.compose.BottomSheetContent

@Composable
fun BottomSheet(
    visible: MutableTransitionState<Boolean>,
    onDismiss: (Boolean) -> Unit,
    modifier: Modifier = Modifier.layoutId("sheet"),
    cornerRadius: Dp = 22.dp,
    color: Color,
    content: @Composable () -> Unit) {
    val target = remember { mutableStateOf(false) }
    val offsetY = remember { mutableFloatStateOf(0f) }

    // Keyed on both current and target state, so the effect relaunches, cancelling the previous
    // one, when a show or hide is requested and again when the transition settles.
    LaunchedEffect(visible.currentState, visible.targetState) {
        BottomSheetAnimationEffect(visible, offsetY)
    }

    AnimatedVisibility(
        visibleState = visible,
        enter = expandVertically(animationSpec = tween(200), expandFrom = Alignment.Bottom),
        exit = shrinkVertically(animationSpec = tween(200), shrinkTowards = Alignment.Bottom),
        modifier = modifier) {
        BottomSheetContent(cornerRadius, color, onDismiss, target, offsetY, content)
    }
}
