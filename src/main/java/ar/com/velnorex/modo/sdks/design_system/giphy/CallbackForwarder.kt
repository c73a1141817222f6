package ar.com.velnorex.modo.sdks.design_system.giphy

/** Forwards the received string to the wrapped callback. */
class CallbackForwarder(private val callback: (String) -> Unit) : (String) -> Unit {
    /**
     * Returns whatever the callback returns; exceptions from it reach the caller.
     */
    override fun invoke(url: String) = callback(url)
}
