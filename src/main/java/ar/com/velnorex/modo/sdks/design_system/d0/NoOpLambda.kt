/*
 * Provides one shared function object whose invoke does nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.d0

internal object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
