package ar.com.velnorex.modo.sdks.modo_envios.amount

/**
 * Lambda capture for forwarding a Boolean selection to a parent callback.
 */
internal class BooleanForwardLambda2(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Forwards every value, true or false, without filtering or changing it.
        callback(value)
    }
}
