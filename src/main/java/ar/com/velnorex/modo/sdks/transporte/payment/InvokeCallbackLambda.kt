/*
 * Adapts a callback into a Function0 whose invoke just forwards it.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

/**
 * Runs the given callback.
 */
internal class InvokeCallbackLambda(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
