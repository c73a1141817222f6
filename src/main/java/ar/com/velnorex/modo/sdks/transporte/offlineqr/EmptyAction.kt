package ar.com.velnorex.modo.sdks.transporte.offlineqr

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * A single shared instance serves every caller needing a callback that does nothing.
     */
    override fun invoke() {
        // No-op: empty action function
    }
}
