/*
 * Function class that runs the wrapped no-argument lambda on each call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

class ActionDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
