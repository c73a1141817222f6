package ar.com.velnorex.modo.sdks.design_system.giphy

/** Invokes a nullable callback, ignoring the String argument. */
class StringCallbackInvoker(private val onDismiss: (() -> Unit)?) : (String) -> Unit {
    override fun invoke(string: String) {
        // The argument is discarded; a null onDismiss makes this a no-op.
        onDismiss?.invoke()
    }
}
