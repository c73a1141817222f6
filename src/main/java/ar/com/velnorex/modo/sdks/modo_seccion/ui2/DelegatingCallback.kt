/*
 * A function-typed object: each invocation runs the wrapped callback once.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

class DelegatingCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
