/*
 * Function object that forwards every invocation to the wrapped click callback and adds nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

internal class ClickInvoker(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
