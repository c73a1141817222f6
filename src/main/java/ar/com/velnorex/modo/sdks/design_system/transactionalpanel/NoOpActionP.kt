/*
 * Singleton action that can stand in for any () -> Unit, doing nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionP : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
