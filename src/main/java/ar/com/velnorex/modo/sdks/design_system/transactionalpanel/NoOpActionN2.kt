/*
 * Singleton callback object; calling it has no effect and returns Unit.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionN2 : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
