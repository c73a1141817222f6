/*
 * Wraps a lambda as a function object whose invoke only runs it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

class DelegatingAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
