/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

class CallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
