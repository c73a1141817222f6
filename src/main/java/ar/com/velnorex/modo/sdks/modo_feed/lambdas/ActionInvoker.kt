/*
 * Wraps a no-argument callback as a function object that calls it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

/**
 * Invoca el callback original.
 */
internal class ActionInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
