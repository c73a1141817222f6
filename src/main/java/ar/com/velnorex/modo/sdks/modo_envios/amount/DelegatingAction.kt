/*
 * Adapts a plain callback into a no-argument function object that forwards each call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

class DelegatingAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
