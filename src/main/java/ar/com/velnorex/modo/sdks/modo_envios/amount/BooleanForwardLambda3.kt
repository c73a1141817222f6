package ar.com.velnorex.modo.sdks.modo_envios.amount

/**
 * Lambda capture for forwarding a Boolean selection to a parent callback.
 */
internal class BooleanForwardLambda3(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Each call forwards the value once, synchronously, to callback.
        callback(value)
    }
}
