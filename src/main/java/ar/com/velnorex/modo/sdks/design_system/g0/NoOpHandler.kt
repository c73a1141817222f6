/*
 * Singleton no-argument handler that does nothing and keeps no state when invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

object NoOpHandler : () -> Unit {
    override fun invoke() { /* no-op */ }
}
