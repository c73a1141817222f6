/*
 * Forwards each invoke to the wrapped handler; DialogContent uses it for the secondary,
 * tertiary-styled button.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

internal class TertiaryButtonClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
