/*
 * Suspending wrapper that waits 500 milliseconds, then runs the given action.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import kotlinx.coroutines.delay

internal class DelayedAction(private val action: () -> Unit) {
    suspend fun invoke() { delay(500L); action() }
}
