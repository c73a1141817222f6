/*
 * Wraps a function as a class implementing () -> Unit.
 */
package ar.com.velnorex.modo.sdks.vatauth.wrappers

class InvokeActionLambda(
    val function: (() -> Unit)
) : (() -> Unit) {
    /**
     * Delegates directly to the wrapped function.
     */
    override fun invoke() {
        function()
    }
}
