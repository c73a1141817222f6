/*
 * Wraps the given lambda in a function object whose invoke calls it.
 */
package ar.com.velnorex.modo.sdks.design_system.chip

internal fun ActionWrapper(action: () -> Unit) = object : () -> Unit {
    override fun invoke() {
        action()
    }
}
