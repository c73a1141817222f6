/*
 * Singleton no-argument callback whose invoke does nothing and holds no state.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
