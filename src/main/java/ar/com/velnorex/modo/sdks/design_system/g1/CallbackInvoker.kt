/*
 * Wraps a no-argument callback in a function object that runs it once per call to invoke.
 */
package ar.com.velnorex.modo.sdks.design_system.g1

class CallbackInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
