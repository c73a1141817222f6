/*
 * Do-nothing singleton action, passable wherever a () -> Unit is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionS : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
