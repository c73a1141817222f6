/*
 * Toggles a visibility flag and a spacing value from a list's scroll state. The pending hide runs
 * as a coroutine and is kept in `jobState`, so each call can cancel the one before it. The caller
 * owns all three state holders and must re-run this whenever scrolling starts or stops.
 */
package ar.com.velnorex.modo.sdks.design_system.emojiselectorhelpers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun EmojiSelectorScrollEffect(
    listState: LazyListState,
    themeProvider: ThemeProvider,
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>,
    spacingState: MutableState<Dp>,
    jobState: MutableState<Job?>
) {
    if (listState.isScrollInProgress) {
        visibleState.value = true
        spacingState.value = themeProvider.spacing.xxxSmall
        // Cancelling here stops a hide scheduled at the previous stop from firing in the middle of
        // the new scroll.
        jobState.value?.cancel()
    } else {
        // Hide again two seconds after scrolling stops
        jobState.value = scope.launch {
            delay(2000)
            visibleState.value = false
            spacingState.value = themeProvider.spacing.xSmall
        }
    }
}
