/*
 * Wraps a plain callback in a named class whose invoke just runs it.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

class ActionLambda(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
