/*
 * Adapts a no-argument action into a class implementing () -> Unit that calls it on invoke.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

internal class UnitAction(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
