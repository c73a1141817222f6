/*
 * Forwards each Boolean to an optional callback; with a null callback, calls do nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

internal class BooleanCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override operator fun invoke(isSelected: Boolean) {
        callback?.invoke(isSelected)
    }
}
