/*
 * Shows a horizontally scrolling row of emoji that the user taps to pick one. While the row is
 * scrolling, the emoji grow and the gaps between them close. A LaunchedEffect keyed on the list's
 * scroll flag sets a size flag and a padding value, and animateFloatAsState and animateDpAsState
 * turn these into 300 ms eased transitions that every item reads. When scrolling stops, a delayed
 * coroutine restores the resting size and spacing. A tap writes the emoji into the shared input
 * state and then calls the change callback.
 */
package ar.com.velnorex.modo.sdks.design_system.components.emojiselector

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get

/**
 * The caller owns inputValue; a tap overwrites it directly, so the caller's state changes even if
 * onValueChange ignores the value.
 */
@Composable
fun EmojiSelector(
    onValueChange: (String) -> Unit,
    inputValue: MutableState<String>,
    emojis: List<String> = DEFAULT_EMOJIS,
    themeProvider: ThemeProvider = get()
) {
    // Picks the font target: 24 sp while scrolling, 18 sp at rest.
    var isScrolled by remember { mutableStateOf(false) }
    // Holds the pending revert coroutine so that a new scroll can cancel it before it shrinks the
    // emoji mid-gesture.
    var deactivationJob by remember { mutableStateOf<Job?>(null) }
    // The revert job runs in this scope rather than inside the LaunchedEffect, so it outlives
    // effect restarts and must be cancelled by hand.
    val coroutineScope = rememberCoroutineScope()
    val animatedEmojiSize by animateFloatAsState(
        targetValue = if (isScrolled) 24f else 18f,
        animationSpec = tween(durationMillis = 300, easing = EaseInOut),
        label = StringDecoder.decode("GGnZ")
    )
    // Starts at the theme's small spacing; animatedPadding follows any change to it.
    var emojiPadding by remember { mutableStateOf(themeProvider.spacing.small) }
    val animatedPadding by animateDpAsState(
        targetValue = emojiPadding,
        animationSpec = tween(durationMillis = 300, easing = EaseInOut),
        label = StringDecoder.decode("GGnm")
    )
    val listState = rememberLazyListState()
    // Runs again each time scrolling starts or stops, because the key flips between true and
    // false.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            // Stops a revert from the previous scroll so it cannot reset the size while this
            // scroll is still running.
            deactivationJob?.cancel()
            isScrolled = true
            emojiPadding = 0.dp
        } else {
            deactivationJob?.cancel()
            // Suppose scrolling stops and then resumes before CONTENT_REVERT_ANIMATION_DELAY
            // elapses; this job is cancelled on the next run, and the emoji stay large with zero
            // padding.
            deactivationJob =
                coroutineScope.launch {
                    delay(CONTENT_REVERT_ANIMATION_DELAY)
                    isScrolled = false
                    emojiPadding = themeProvider.spacing.small
                }
        }
    }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(40.dp)
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState
        ) {
            // The index is ignored; each item only needs its emoji string.
            itemsIndexed(
                items = emojis
            ) { _, emoji ->
                Box(
                    modifier =
                        Modifier
                            .height(40.dp)
                            .padding(end = animatedPadding)
                            .pointerInput(Unit) {
                                // inputValue is set before the callback, so a callback that reads
                                // inputValue already sees the tapped emoji.
                                detectTapGestures { _ ->
                                    inputValue.value = emoji
                                    onValueChange(emoji)
                                }
                            },
                    contentAlignment = Alignment.Center
                ) {
                    // Every item reads the same animated size, so the whole row grows and shrinks
                    // together.
                    Text(
                        text = emoji,
                        fontSize = animatedEmojiSize.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Fade overlays on both edges of the row
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(themeProvider.colors.backgroundLight, Color.Transparent)
                        )
                    ).align(Alignment.CenterStart)
        )
        // Drawn after the LazyRow so it sits above the items; its gradient goes from transparent
        // to the background colour toward the end edge.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, themeProvider.colors.backgroundLight)
                        )
                    ).align(Alignment.CenterEnd)
        )
    }
}
