package ar.com.velnorex.modo.sdks.design_system.composables

// Runs the callback and reports the click as handled.
internal class ClickHandler(
    val callback: () -> Unit,
) : () -> Boolean {
    /**
     * If the callback throws, the exception propagates and true is never returned.
     */
    override fun invoke() = run {
        callback()
        true
    }
}
