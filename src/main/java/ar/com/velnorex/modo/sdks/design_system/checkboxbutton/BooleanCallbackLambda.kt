package ar.com.velnorex.modo.sdks.design_system.checkboxbutton

/**
 * Wraps a callback that takes a boolean, together with the value to pass to it.
 *
 * Invoking this lambda calls [callback] with the captured [enabled] value.
 */
internal class BooleanCallbackLambda(
    private val callback: (Boolean) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    /**
     * The boolean is fixed when the object is built, so every call passes the same value to the
     * callback.
     */
    override operator fun invoke() = callback(enabled)
}
