/*
 * Singleton zero-argument action whose invoke does nothing, usable as a callback.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionD : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
