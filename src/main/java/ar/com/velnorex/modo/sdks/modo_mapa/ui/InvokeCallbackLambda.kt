/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
