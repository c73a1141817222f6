/*
 * Runs a suspending block and hands any Exception to onError instead of rethrowing it.
 */
package ar.com.velnorex.modo.sdks.transporte.errorhandling

import kotlinx.coroutines.coroutineScope

@Suppress("TooGenericExceptionCaught")
internal suspend fun safeExecution(
    block: suspend () -> Unit,
    onError: suspend (Exception) -> Unit
) {
    coroutineScope {
        try {
            block()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
