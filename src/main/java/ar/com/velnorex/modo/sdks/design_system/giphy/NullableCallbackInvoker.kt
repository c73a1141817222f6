package ar.com.velnorex.modo.sdks.design_system.giphy

/** Invokes a nullable bare-action callback. */
class NullableCallbackInvoker(private val onDismiss: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op instead of throwing.
        onDismiss?.invoke()
    }
}
