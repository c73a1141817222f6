/*
 * A shared do-nothing callback for anywhere a () -> Unit action is required.
 */
package ar.com.velnorex.modo.sdks.design_system.m1

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
