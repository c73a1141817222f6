/*
 * Adapts a no-argument lambda into a function object that simply runs it.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
