package ar.com.velnorex.modo.sdks.transporte.offlineqr

import kotlinx.coroutines.delay

// Waits one minute, then runs the action.
suspend fun DelayedAction(action: () -> Unit) {
    // If the coroutine is cancelled during this wait, the action never runs.
    delay(60_000)
    action()
}
