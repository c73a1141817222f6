/*
 * Wraps a no-argument callback as a function object that forwards each invocation to it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.invitecontact

/**
 * Invocador de callback.
 */
class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
