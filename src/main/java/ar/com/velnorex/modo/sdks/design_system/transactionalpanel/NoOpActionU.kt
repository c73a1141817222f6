/*
 * Singleton zero-argument function whose invoke body is empty, returning Unit.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionU : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
