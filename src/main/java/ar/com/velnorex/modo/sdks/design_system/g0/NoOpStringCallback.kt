/*
 * Singleton string callback that ignores its argument and does nothing at all.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) { /* no-op callback */ }
}
