/*
 * A shared no-argument callback that does nothing when invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.historyredirect

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
