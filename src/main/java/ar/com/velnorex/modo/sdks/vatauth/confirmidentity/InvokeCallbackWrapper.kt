/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

class InvokeCallbackWrapper(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
