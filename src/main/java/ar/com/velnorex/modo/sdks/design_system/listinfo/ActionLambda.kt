/*
 * Adapts any plain () -> Unit into a class instance that forwards each call.
 */
package ar.com.velnorex.modo.sdks.design_system.listinfo

class ActionLambda(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
