package ar.com.velnorex.modo.sdks.transporte.payment

/**
 * No-op action passed as the confirmation callback of the payment content sample.
 */
internal class NoOpAction2 : Function0<Unit> {
    override fun invoke() { /* Intentionally empty */ }

    companion object {
        /**
         * One shared instance, so callers reuse it instead of allocating a new one.
         */
        val instance = NoOpAction2()
    }
}
