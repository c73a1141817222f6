/*
 * Function object that forwards each Boolean it receives, unchanged, to the wrapped callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

internal class AccountSelectorLambda(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = callback(value)
}
