/*
 * Adapts a (String?) callback into a no-argument function that always calls it with null.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

class InvokeNullCallback(
    private val callback: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(null)
    }
}
