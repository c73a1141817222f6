/*
 * Provides one shared do-nothing Function0 for places requiring a callback.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

/**
 * Shared no-op callback.
 */
internal class NoOpCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }

    companion object {
        val instance = NoOpCallback()
    }
}
