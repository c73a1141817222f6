package ar.com.velnorex.modo.sdks.modo_envios.successonhold

/**
 * Does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * Fills a () -> Unit slot; invoking it has no effect.
     */
    override fun invoke() {
        // Do nothing
    }
}
