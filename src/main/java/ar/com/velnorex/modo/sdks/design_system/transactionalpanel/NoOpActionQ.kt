/*
 * Object implementing Function0<Unit>; invoking it returns immediately with no effect.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionQ : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
