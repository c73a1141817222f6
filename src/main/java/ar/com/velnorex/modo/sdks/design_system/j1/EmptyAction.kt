/*
 * Stateless click handler whose invoke does nothing, for use wherever a non-null action is
 * required.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
