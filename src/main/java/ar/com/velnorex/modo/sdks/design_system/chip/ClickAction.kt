/*
 * Wraps onClick in a function object that calls it when invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.chip

@Suppress("FunctionName")
internal fun ClickAction(onClick: () -> Unit) = object : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
