/*
 * Function class whose invoke simply calls the wrapped no-argument lambda.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
