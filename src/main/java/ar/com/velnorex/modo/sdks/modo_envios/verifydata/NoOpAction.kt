/*
 * A single shared callback that does nothing when it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
