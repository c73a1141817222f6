/*
 * Plain, non-composable lambda that passes each invocation on to the captured action.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

class WrappedActionLambda(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
