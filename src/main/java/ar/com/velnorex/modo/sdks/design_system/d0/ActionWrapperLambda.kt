/*
 * Wraps a no-argument action in a function object whose invoke simply runs it.
 */
package ar.com.velnorex.modo.sdks.design_system.d0

internal class ActionWrapperLambda(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
