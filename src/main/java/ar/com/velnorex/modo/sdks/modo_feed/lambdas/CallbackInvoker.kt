/*
 * Wraps a no-argument callback as a function object that calls it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

/**
 * Invoca el callback original.
 */
internal class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
