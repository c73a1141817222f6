/*
 * Turns a Boolean callback into a no-argument action that always passes true.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

class ToggleTrueAction(
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onResult(true)
    }
}
