/*
 * Builds a click handler that calls onClick only after delayMs with no further clicks, so a burst
 * of clicks gives one call.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun buildDebounceClick(
    delayMs: Long = 250L,
    onClick: (View) -> Unit
): (View) -> Unit {
    var debounceJob: Job? = null

    return { view ->
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            onClick(view)
        }
    }
}
