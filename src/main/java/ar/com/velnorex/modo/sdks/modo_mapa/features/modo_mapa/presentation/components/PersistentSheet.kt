package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants

import org.koin.androidx.compose.get

/**
 * Composable that displays a persistent sheet with dynamic height and responsiveness for dragging behavior.
 *
 * @param status Enum representing the current state of the sheet (COLLAPSE, MIDDLE, EXPAND).
 * @param collapsedHeight Height of the sheet when collapsed.
 * @param expandedHeight Height of the sheet when expanded.
 * @param middleHeight Height of the sheet in the middle state.
 * @param provider Provider for theme-related data.
 * @param onStatusChange Callback function to handle status changes of the sheet.
 * @param content Composable content to be displayed inside the sheet.
 */
@Composable
fun PersistentSheet(
    status: PersistentSheetConstants,
    collapsedHeight: Dp = 70.dp,
    expandedHeight: Dp = 700.dp,
    middleHeight: Dp = 200.dp,
    provider: ThemeProvider = get(),
    onStatusChange: (PersistentSheetConstants) -> Unit,
    content: @Composable () -> Unit
) {
    // The sheet always starts collapsed. The effect below moves it to the height for the incoming
    // status only after the first composition.
    var height by remember {  mutableStateOf(collapsedHeight) }
    // This holds the sheet height at the moment a drag starts, not a pointer position. Drag-end
    // logic compares it with the final height.
    var initialDragY by remember { mutableStateOf(0.dp) }

    // Keyed on status, so this runs only when the status value changes. Drag-end branches that
    // keep the same status set the height themselves.
    LaunchedEffect(status) {
        // Move the sheet to the height that belongs to the new status
        when (status) {
            PersistentSheetConstants.COLLAPSE -> height = collapsedHeight
            PersistentSheetConstants.MIDDLE -> height = middleHeight
            PersistentSheetConstants.EXPAND -> height = expandedHeight
        }
    }

    // Dragging up makes dragAmount negative, so the sheet grows. For example, 30px up at density 2
    // adds 15dp. The height is clamped between collapsedHeight and expandedHeight.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(
                RoundedCornerShape(
                        topStart = provider.spacing.medium,
                        topEnd = provider.spacing.medium,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
            )
            .background(provider.colors.white)
            .pointerInput(Unit) {
                // Follow vertical drags and settle the sheet when the drag ends
                detectVerticalDragGestures(
                    onDragStart = { initialDragY = height },
                    onDragEnd = {
                        handleOnDragEnd(
                            height,
                            initialDragY,
                            collapsedHeight,
                            middleHeight,
                            expandedHeight,
                            onStatusChange,
                            status.toString()
                        ) { height = it }
                    },
                    onVerticalDrag = { _, dragAmount ->
                        height = (height - dragAmount.toDp()).coerceIn(collapsedHeight, expandedHeight)
                    }
                )
            }
            .padding(
                start = provider.spacing.small,
                top = provider.spacing.xxSmall,
                end = provider.spacing.small,
                bottom = provider.spacing.xxSmall
            ),
        contentAlignment = Alignment.TopStart

    ) {
        // Centered drag handle, 20% of the sheet width, drawn above the content.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.2f)
                .height(provider.spacing.xxxSmall)
                .background(provider.colors.gray20)
                .align(Alignment.TopCenter)
        )
        // The top padding keeps the content below the drag handle.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    top = provider.spacing.regular
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }

}


/**
 * Function that handles adjustments based on the drag direction at end
 */
private fun handleOnDragEnd(
    currentHeight: Dp,
    initialDragY: Dp,
    collapsedHeight: Dp,
    middleHeight: Dp,
    expandedHeight: Dp,
    onStatusChange: (PersistentSheetConstants) -> Unit,
    previousStatus: String,
    updateHeight: (Dp) -> Unit
) {
    // A rise of more than 50dp expands. For example, 200dp to 260dp is a 60dp rise, so the result
    // is EXPAND.
    val expandThreshold = 50.dp
    // A drop of more than 75dp collapses. For example, 200dp to 120dp is an 80dp drop, so the
    // result is COLLAPSE.
    val collapseThreshold = 75.dp
    // If the height did not change, no branch matches and nothing happens.
    when {
        initialDragY > currentHeight -> {
            when {
                // Check if the drag is beyond the collapse threshold
                initialDragY - currentHeight > collapseThreshold -> {
                    // This only reports the status. The height snaps once the caller passes the
                    // new status back in.
                    onStatusChange(PersistentSheetConstants.COLLAPSE)
                }
                // If not in an expanded state, set the height to the middle height
                previousStatus != PersistentSheetConstants.EXPAND.toString() -> {
                    // A short drop from a non-expanded state settles at the middle height.
                    val newHeight = middleHeight
                    updateHeight(newHeight)
                    onStatusChange(PersistentSheetConstants.MIDDLE)
                }
                // Otherwise, set the height to the expanded height
                else -> {
                    // A short drop from the expanded state snaps back, and no status change is
                    // reported.
                    val newHeight = expandedHeight
                    updateHeight(newHeight)
                }
            }
        }
        currentHeight > initialDragY -> {
            when {
                // Check if the drag is beyond the expand threshold
                currentHeight - initialDragY > expandThreshold -> {
                    onStatusChange(PersistentSheetConstants.EXPAND)
                }
                else -> {
                    // A short rise returns to the middle height if the sheet was in the middle,
                    // otherwise to the collapsed height.
                    val newHeight = when {
                        // Determine new height based on the previous status
                        previousStatus == PersistentSheetConstants.MIDDLE.toString() -> middleHeight
                        else -> collapsedHeight
                    }
                    updateHeight(newHeight)
                }
            }
        }
    }
}
