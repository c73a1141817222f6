/*
 * Singleton callback with no arguments whose invocation does nothing.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
