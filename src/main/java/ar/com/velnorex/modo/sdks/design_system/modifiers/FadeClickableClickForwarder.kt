/*
 * Wraps a callback in a class whose invoke simply calls it.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

internal class FadeClickableClickForwarder(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = callback()
}
