/*
 * Forwards each invoke to the wrapped handler; DialogContent uses it for the primary button.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

internal class PrimaryButtonClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
