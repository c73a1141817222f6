package ar.com.velnorex.modo.sdks.design_system.components.bottomsheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Preview Composable for the BottomSheet component.
 */
@Preview
@Composable
fun BottomSheetPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    var isVisible: Boolean by remember { mutableStateOf(true) }
    val response: BottomSheetResponse = bottomSheet(
        themeProvider = themeProvider,
        isVisible = isVisible,
        content = {
            SheetContent(it)
        }
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = {
                coroutineScope.launch {
                    isVisible = true
                    // show(true) is what actually opens the sheet. isVisible only matters
                    // on first composition.
                    response.show(true)
                }
            },
            content = {
                Text(
                    text = StringDecoder.decode("GtnP")
                )
            }
        )
    }
}

/**
 * Composable for the content inside the BottomSheet Preview.
 *
 * @param onDismiss Function to handle dismiss action
 */
@Composable
fun SheetContent(onDismiss: (Boolean) -> Job) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            content = {
                Text(
                    text = StringDecoder.decode("GtnR")
                )
            }, onClick = remember(onDismiss) { { onDismiss(false) } }
        )
        repeat(times = 41) { i ->
            Text(text = StringDecoder.decode("GtnT") + i)
        }
    }
}

/**
 * Composable function to display static content within a BottomSheet.
 *
 * It applies a vertical scrollable layout, ensuring all content is visible with a
 * standard padding and alignment.
 *
 * @param provider The optional theme provider to apply styles and design properties.
 * @param isVisible Flag for whether the sheet is visible.
 * @param content The composable to be displayed as the content of the BottomSheet.
 *                It defines the UI elements to be shown.
 */
@Composable
fun StaticContentBottomSheet(
    provider: ThemeProvider = get(),
    isVisible: Boolean,
    content: @Composable () -> Unit,
) {
    // Emits nothing when hidden, so the scroll state is not kept while hidden.
    if (!isVisible) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = provider.spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        content()
        Spacer(modifier = Modifier.height(height = provider.spacing.large))
    }
}

/**
 * A function that provides a flexible bottom sheet with draggable and expandable behavior.
 *
 * @param skipPartiallyExpanded Whether the bottom sheet should skip the partially expanded state.
 * @param color The background color of the bottom sheet. Defaults to the theme's home section background color.
 * @param themeProvider The theme provider used to access various app-wide design values.
 * @param isVisible Whether the bottom sheet is visible or not.
 * @param content The content to be displayed inside the bottom sheet.
 *                It takes a function that provides the `dismissSheet` function to close the sheet.
 * @return A [BottomSheetResponse] containing the actions to dismiss the sheet, expand it,
 *         and the visibility state of the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    skipPartiallyExpanded: Boolean = true,
    color: Color? = null,
    themeProvider: ThemeProvider,
    isVisible: Boolean = false,
    content: @Composable (dismissSheet: (Boolean) -> Job) -> Unit
): BottomSheetResponse {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded
    )
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Starts hidden whatever isVisible says. The sheet only appears after dismissSheet(true) is
    // called, so isVisible never opens it.
    val isVisibleState = remember { mutableStateOf(false) }
    // Seeded from isVisibleState, which is false, and kept in step with it for callers that
    // observe visibility outside composition.
    val isVisibleFlow = remember { MutableStateFlow(isVisibleState.value) }
    val sheetHeightState = remember { mutableStateOf(false) }
    val expandedState = remember { mutableStateOf(false) }
    val focusManager: FocusManager = LocalFocusManager.current
    val backgroundColor = color ?: themeProvider.colors.backgroundHomeSection

    // Keyed on Unit, so this runs once. Later changes to isVisible do not reach expandedState.
    LaunchedEffect(Unit) {
        expandedState.value = isVisible
    }

    // A single toggle for both directions: true shows the sheet, false hides it. Compose state and
    // the flow are set together so composition and collectors agree.
    val dismissSheet: (Boolean) -> Job = { visible ->
        coroutineScope.launch {
            isVisibleState.value = visible
            isVisibleFlow.emit(visible)
        }
    }
    val expandSheet: () -> Job = {
        coroutineScope.launch {
            // Suspends until the expand animation ends. Calling it only has an effect while the
            // sheet is shown.
            sheetState.expand()
        }
    }
    val contentHeightState = remember { mutableIntStateOf(value = 0) }

    // Animates toward the last measured content height in dp, with a duration chosen by
    // getSizeAnimation.
    val animatedHeight: Int by animateIntAsState(
        targetValue = contentHeightState.intValue,
        animationSpec = tween(durationMillis = getSizeAnimation(
            startAnimation = sheetHeightState.value
        )),
        label = StringDecoder.decode("Gtnj")
    )

    // Fades the content in once it has been measured, over 600 ms.
    val progress: Float by animateFloatAsState(
        targetValue = getOpacityAnimation(startAnimation = sheetHeightState.value),
        animationSpec = tween(durationMillis = 600), label = StringDecoder.decode("GtnE")
    )
    val density = LocalDensity.current

    if (isVisibleState.value) {
        // Caps the sheet at the screen height so tall content scrolls instead of overflowing.
        val heightInModifier = Modifier.heightIn(
            min = 0.dp,
            max = LocalConfiguration.current.screenHeightDp.dp
        )

        // A swipe or scrim tap hides the sheet directly, without a coroutine, and clears focus so
        // a focused field inside the sheet does not stay active.
        ModalBottomSheet(
            onDismissRequest = {
                focusManager.clearFocus()
                isVisibleState.value = false
                isVisibleFlow.value = false
            },
            modifier = heightInModifier,
            sheetState = sheetState,
            containerColor = backgroundColor,
            content = {
                val maxDialogHeight = setHeight(
                    isLoading = false,
                    animatedHeight = animatedHeight.dp
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (sheetHeightState.value && !expandedState.value) {
                                // Only after measuring and only when not started expanded, the box
                                // height follows the animated content height, so the sheet grows
                                // to fit its content.
                                Modifier.height(height = maxDialogHeight)
                            } else {
                                Modifier
                            }
                        )
                        .alpha(alpha = progress)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.Top, unbounded = true)
                            .padding(bottom = themeProvider.spacing.large)
                            // Measures the content so the sheet height can animate to it
                            .onSizeChanged { size ->
                                contentHeightState.intValue = with(density) { size.height.toDp().value.toInt() }
                                // The first measurement switches the height animation from 1 ms to
                                // 600 ms and the fade target from 0 to 1. Before that, height
                                // snaps and the content stays transparent.
                                sheetHeightState.value = true
                            }
                    ) {
                        content(dismissSheet)
                    }
                }
            }
        )
    }
    // Built again on every composition. The flow is remembered, so collectors keep the same
    // instance.
    return BottomSheetResponse(
        show = dismissSheet,
        expand = expandSheet,
        bottomSheetObservable = isVisibleFlow
    )
}

/**
 * Determines the height of the Dialog.
 *
 * @param isLoading Indicates if the dialog is in a loading state.
 * @param animatedHeight The animated height of the dialog when not loading.
 * @return The height of the dialog.
 */
private fun setHeight(isLoading: Boolean, animatedHeight: Dp): Dp {
    val maxDialogHeight = if (isLoading) {
        // Fixed height while loading, otherwise the animated content height.
        512.dp
    } else {
        animatedHeight
    }
    return maxDialogHeight
}

private fun getSizeAnimation(startAnimation: Boolean): Int {
    // The 1 ms duration makes the pre-measurement height change effectively instant.
    return if (startAnimation) 600 else 1
}

private fun getOpacityAnimation(startAnimation: Boolean): Float {
    // Transparent until measured, then fully opaque.
    return if (startAnimation) 1f else 0f
}
