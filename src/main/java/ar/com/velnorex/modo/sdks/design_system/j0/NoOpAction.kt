/*
 * Shared stateless click handler that does nothing, for slots that need a non-null action.
 */
package ar.com.velnorex.modo.sdks.design_system.j0

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
