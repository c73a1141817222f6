/*
 * Supplies one shared callback that does nothing when invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
