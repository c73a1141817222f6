/*
 * Wraps a no-argument function so that calling the wrapper runs it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

internal class UnitFunctionWrapper(private val function: () -> Unit): () -> Unit {
    override fun invoke() = function()
}
