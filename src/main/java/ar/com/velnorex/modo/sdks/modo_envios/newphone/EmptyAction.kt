/*
 * Singleton no-op callback for places that require a () -> Unit.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
