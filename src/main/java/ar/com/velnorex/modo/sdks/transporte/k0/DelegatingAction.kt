/*
 * Wraps a callback as a Function0, running it on each invoke.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

class DelegatingAction(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
