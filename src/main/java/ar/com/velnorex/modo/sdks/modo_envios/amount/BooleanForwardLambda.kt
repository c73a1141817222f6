package ar.com.velnorex.modo.sdks.modo_envios.amount

/**
 * Lambda capture for forwarding a Boolean selection to a parent callback.
 */
internal class BooleanForwardLambda(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    /**
     * Passes the selection through unchanged; both true and false reach callback.
     */
    override fun invoke(selected: Boolean) = callback(selected)
}
