/*
 * A () -> Unit that does nothing, with one shared instance.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

internal class NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
    companion object {
        val instance = NoOpUnitLambda()
    }
}
