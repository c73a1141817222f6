/*
 * A shared callable object that does nothing when invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

internal data object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
