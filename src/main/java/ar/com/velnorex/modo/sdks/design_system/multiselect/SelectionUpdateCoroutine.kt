package ar.com.velnorex.modo.sdks.design_system.multiselect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Replaces the held selection with the given items.
suspend fun CoroutineScope.selectionUpdate(items: List<String>, selectionState: MutableState<List<String>>) {
    // Stores the caller's list reference as is; duplicates and order are kept.
    selectionState.value = items
}
