/*
 * Wraps a no-argument callback as a function object that forwards each invocation.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
