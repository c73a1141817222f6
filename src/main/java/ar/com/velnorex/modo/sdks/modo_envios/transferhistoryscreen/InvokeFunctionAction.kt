/*
 * Callback object that forwards each invoke to the wrapped onClick.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

internal class InvokeFunctionAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
