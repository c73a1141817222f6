/*
 * No-argument action that always reports true to its visibility callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

internal class ConfirmVisibilityAction(
    private val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onVisibilityChange(true)
    }
}
