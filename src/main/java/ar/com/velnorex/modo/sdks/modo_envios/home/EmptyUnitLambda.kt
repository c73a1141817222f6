/*
 * A shared callback with no arguments that does nothing when invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
