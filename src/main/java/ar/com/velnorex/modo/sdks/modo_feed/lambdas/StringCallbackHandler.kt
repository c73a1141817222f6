package ar.com.velnorex.modo.sdks.modo_feed.lambdas

/**
 * Reenvía el valor recibido al callback original.
 */
internal class StringCallbackHandler(private val onValue: (String) -> Unit) : (String) -> Unit {
    /**
     * Each value is forwarded exactly as received, with no filtering or transformation.
     */
    override fun invoke(value: String) {
        onValue(value)
    }
}
