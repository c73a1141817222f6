/*
 * Stateless singleton no-argument callback; invoking it has no effect at all.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

object NoOpCallback : () -> Unit {
    override fun invoke() { /* no-op */ }
}
