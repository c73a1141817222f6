/*
 * Wraps a no-argument callback and forwards each invocation to it unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdownchip

internal class ForwardingCallback(private val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        this.callback()
    }
}
