/*
 * Stateless singleton () -> Unit whose invoke returns without doing anything.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionH : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
