/*
 * Captures a callback and a fixed Boolean, then passes that Boolean to the callback when run as a
 * coroutine block.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import kotlinx.coroutines.CoroutineScope

class BooleanCallbackCoroutine(private val callback: (Boolean) -> Unit, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(value)
    }
}
