/*
 * Provides a shared function object whose invoke does nothing, for callbacks needing no action.
 */
package ar.com.velnorex.modo.sdks.design_system.successlottie

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
