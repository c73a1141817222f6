/*
 * Shared no-argument callback whose invoke does nothing at all.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
