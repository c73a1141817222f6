/*
 * Turns the manager's pins lookup for one host into a suspend function over CoroutineScope. It
 * passes force through unchanged and returns the result untyped.
 */
package ar.com.velnorex.modo.sdks.core.coroutines

import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManager

import kotlinx.coroutines.CoroutineScope

class PinsFetchLambda(
    private val manager: JWSManager,
    private val host: String,
    private val force: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return manager.pins(host, force)
    }
}
