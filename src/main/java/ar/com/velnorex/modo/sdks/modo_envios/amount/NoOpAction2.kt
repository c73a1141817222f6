package ar.com.velnorex.modo.sdks.modo_envios.amount

/**
 * Action that does nothing.
 */
internal object NoOpAction2 : () -> Unit {
    /**
     * A shared singleton for places that need a callback whose calls are ignored.
     */
    override fun invoke() {
        // No-op
    }
}
