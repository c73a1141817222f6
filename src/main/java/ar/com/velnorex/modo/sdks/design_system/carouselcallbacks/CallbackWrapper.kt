/*
 * Callable object that runs the wrapped callback once per invoke and returns its Unit result.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

@Suppress("MemberNameEqualsClassName")
internal class CallbackWrapper(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = callback()
}
